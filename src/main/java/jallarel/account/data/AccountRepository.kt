/*
 * Wraps each account request to remoteData in a cold Flow that emits that request's single
 * ApiResult, with the request run on ioDispatcher.
 */
package jallarel.account.data

import com.weldalix.jallarel.account.data.enty.AlertDto
import dto.PasswordUpdateDto
import com.weldalix.jallarel.account.data.enty.UserInfoBean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import app.net.api.UserRepository
import app.net.response.ApiResult
import dagger.hilt.android.scopes.ViewModelScoped

@ViewModelScoped
class AccountRepository(
    private val remoteData: UserRepository,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * The request runs only when the flow is collected, and again on every collection; a thrown
     * exception reaches the collector instead of a result.
     */
    fun userInfo(): Flow<ApiResult<UserInfoBean>>  = flow {
        emit(remoteData.getUserInfo())
    }.flowOn(ioDispatcher)

    fun uploadOss(file: MultipartBody.Part): Flow<ApiResult<String>> = flow {
        emit(remoteData.uploadFile(file))
    }.flowOn(ioDispatcher)

    fun userLogout(): Flow<ApiResult<*>> = flow {
        emit(remoteData.logout())
    }.flowOn(ioDispatcher)

    fun userAlert(dto: AlertDto): Flow<ApiResult<*>> = flow {
        emit(remoteData.postAlert(dto))
    }.flowOn(ioDispatcher)

    fun userUpdatePwd(dto: PasswordUpdateDto): Flow<ApiResult<*>> = flow {
        emit(remoteData.updatePassword(dto))
    }.flowOn(ioDispatcher)

    /**
     * flowOn moves only this flow block onto ioDispatcher; the collector keeps its own context.
     */
    fun userCancel(): Flow<ApiResult<*>> = flow {
        emit(remoteData.cancelAccount())
    }.flowOn(ioDispatcher)

}
