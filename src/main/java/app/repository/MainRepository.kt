/*
 * Each method wraps one MainApi call in a cold Flow that emits that call's single ApiResult, and
 * flowOn runs the call on ioDispatcher while the collector stays in its own context. Nothing is
 * requested until a collector subscribes, and every new collection makes the request again.
 */
package app.repository

import androidx.annotation.Keep
import app.device.EquipmentInfoResultBean
import app.device.GetUuidResultBean
import app.device.UserBindingRequestBean
import app.device.UserUnbindingRequestBean
import app.device.UserUpdateRequestBean
import app.mmkv.MmkvProvider
import app.net.response.ApiResult
import i7.MainApi
import com.weldalix.jallarel.main.data.entity.UserListResultBean
import com.tencent.mmkv.MMKV
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps the remote calls into flows that run on the given dispatcher.
 */
@Keep
class MainRepository constructor(
    private val remoteData: MainApi,
    private val ioDispatcher: CoroutineContext
) : MmkvProvider {
    /**
     * If the api call throws, no value is emitted and the exception reaches the collector.
     */
    fun equipmentInfo(id: String): Flow<ApiResult<EquipmentInfoResultBean?>> {
        return flow { emit(remoteData.getEquipmentInfo(id)) }.flowOn(ioDispatcher)
    }

    fun getUUid(id: String): Flow<ApiResult<GetUuidResultBean?>> {
        return flow { emit(remoteData.getUuid(id)) }.flowOn(ioDispatcher)
    }

    fun userList(): Flow<ApiResult<List<UserListResultBean>?>> {
        return flow { emit(remoteData.userList()) }.flowOn(ioDispatcher)
    }

    /**
     * The body goes to the api unchanged, and the star-projected result lets callers check the
     * outcome but not read a typed payload.
     */
    fun userBinding(body: UserBindingRequestBean): Flow<ApiResult<*>> {
        return flow { emit(remoteData.userBinding(body)) }.flowOn(ioDispatcher)
    }

    fun userUnbinding(body: UserUnbindingRequestBean): Flow<ApiResult<*>> {
        return flow { emit(remoteData.userUnbinding(body)) }.flowOn(ioDispatcher)
    }

    fun userUpdate(body: UserUpdateRequestBean): Flow<ApiResult<*>> {
        return flow { emit(remoteData.userUpdate(body)) }.flowOn(ioDispatcher)
    }

    /**
     * Only forwards to the MmkvProvider default.
     */
    override fun mmkv(): MMKV {
        return super.mmkv()
    }
}
