/*
 * Retrofit suspend endpoints for upgrade checks and device unbinding. checkUpgrade sends hw, fw
 * and type as GET query parameters. unbind serializes the bean as the POST body. Both endpoints
 * declare a nullable ApiResult, so callers must handle a null response.
 */
package app.update.data

import app.net.response.ApiResult
import app.device.UserUnbindingRequestBean
import app.update.model.UpgradeInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UpdateApi {


    /**
     * 检查版本升级
     */
    @GET("/power/equipment/upgrade/check")
    @Headers("Content-Type: application/json")
    suspend fun checkUpgrade(
        @Query("hw") hw: String,
        @Query("fw") fw: String,
        @Query("type") type: Int,
    ): ApiResult<UpgradeInfo>?


    /**
     * 解绑设备
     *
     */
    @Headers("Content-Type: application/json")
    @POST("/power/equipment/user/unbinding")
    suspend fun unbind(@Body dto: UserUnbindingRequestBean): ApiResult<*>?


}
