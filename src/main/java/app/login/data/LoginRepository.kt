/*
 * Exposes LoginApi's phone, password, registration, auth and login calls as cold flows, each
 * emitting the single ApiResult of one remote call. flowOn(ioDispatcher) runs the call on the
 * injected context while collectors receive the result on their own.
 */
package app.login.data

import app.login.dto.AccountDto
import app.login.dto.AuthDto
import app.login.dto.LoginFormState
import app.login.dto.LoginInputHolder
import app.login.dto.ReplaceMsgDto
import c7.LoginApi
import app.mmkv.MmkvProvider
import app.net.response.ApiResult
import com.weldalix.energy.common.UserLoginResponseBean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginRepository(
    private val remoteData: LoginApi,
    private val ioDispatcher: CoroutineContext
) : MmkvProvider {

    /**
     * Nothing is sent until the flow is collected, and each collection repeats the request. An
     * exception thrown by remoteData ends the flow with that exception at the collector.
     */
    fun alertPhone(dto: LoginFormState): Flow<ApiResult<*>> = flow {
        emit(remoteData.alertPhone(dto))
    }.flowOn(ioDispatcher)

    fun forgetPwd(dto: AccountDto): Flow<ApiResult<*>> = flow {
        emit(remoteData.forgetPwd(dto))
    }.flowOn(ioDispatcher)

    fun register(dto: AccountDto): Flow<ApiResult<*>> = flow {
        emit(remoteData.register(dto))
    }.flowOn(ioDispatcher)

    fun sendReplaceMsg(dto: ReplaceMsgDto): Flow<ApiResult<*>> = flow {
        emit(remoteData.sendReplaceMsg(dto))
    }.flowOn(ioDispatcher)

    /**
     * This method and userLogin return a typed UserLoginResponseBean result; the other methods'
     * results are untyped.
     */
    fun userAuth(dto: AuthDto): Flow<ApiResult<UserLoginResponseBean>> = flow {
        emit(remoteData.userAuth(dto))
    }.flowOn(ioDispatcher)

    fun userLogin(dto: LoginInputHolder): Flow<ApiResult<UserLoginResponseBean>> = flow {
        emit(remoteData.userLogin(dto))
    }.flowOn(ioDispatcher)

    fun userUpdatePwd(dto: AccountDto): Flow<ApiResult<*>> = flow {
        emit(remoteData.userUpdatePwd(dto))
    }.flowOn(ioDispatcher)
}
