/*
 * Wraps the two API calls as cold flows that emit one value each, with the network call shifted
 * onto ioDispatcher. Each collection makes a new request. Nulls and exceptions from the service
 * reach the collector unchanged.
 */
package app.update.data

import javax.inject.Singleton
import app.mmkv.MmkvProvider
import app.net.response.ApiResult
import app.device.UserUnbindingRequestBean
import app.update.model.UpgradeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

@Singleton
class UpdateRepository(
    private val service: UpdateApi,
    private val ioDispatcher: CoroutineContext,
) : MmkvProvider {

    /**
     * 检查版本升级
     */
    fun upgradeCheck(hw: String, fw: String, type: Int): Flow<ApiResult<UpgradeInfo>?> =
        flow {
            // flowOn moves only this upstream block, so the request runs on ioDispatcher while the
            // collector keeps its own context.
            emit(checkUpgrade(hw = hw, fw = fw, type = type))
        }.flowOn(ioDispatcher)

    /**
     * 解绑设备
     */
    fun userUnbinding(dto: UserUnbindingRequestBean): Flow<ApiResult<*>?> =
        flow {
            // A single emission, after which the flow completes; collecting it twice sends the
            // unbind request twice.
            emit(unbind(dto))
        }.flowOn(ioDispatcher)


    private suspend fun checkUpgrade(
        hw: String,
        fw: String,
        type: Int,
    ): ApiResult<UpgradeInfo>? =
        service.checkUpgrade(
            hw = hw,
            fw = fw,
            type = type
        )

    private suspend fun unbind(dto: UserUnbindingRequestBean): ApiResult<*>? =
        service.unbind(dto)


}
