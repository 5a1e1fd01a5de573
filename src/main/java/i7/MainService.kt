/*
 * Retrofit interface for the equipment endpoints under /power/equipment. It has three reads:
 * detail by id, uuid by sn, and the list for the current user. It has three writes: bind, unbind
 * and rename, each of which posts a request bean as the body. Every method is a suspend call that
 * answers with an ApiResult. The reads declare a nullable payload, and the writes ignore theirs
 * through ApiResult<*>. MainModule builds the implementation with NetClient.createService.
 */
package i7

import app.device.EquipmentInfoResultBean
import app.device.GetUuidResultBean
import app.device.UserBindingRequestBean
import app.device.UserUnbindingRequestBean
import app.device.UserUpdateRequestBean
import app.net.response.ApiResult
import com.weldalix.jallarel.main.data.entity.UserListResultBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainService {

    /**
     * 设备详情
     */
    @GET("/power/equipment/info")
    suspend fun getEquipmentInfo(@Query("id") id: String): ApiResult<EquipmentInfoResultBean?>

    /**
     * 根据sn查询uuid
     */
    @GET("/power/equipment/uuid")
    suspend fun getUuid(@Query("sn") sn: String): ApiResult<GetUuidResultBean?>

    /**
     * 用户绑定的设备列表
     */
    @GET("/power/equipment/user/list")
    suspend fun userList(): ApiResult<List<UserListResultBean>?>

    /**
     * 绑定设备
     */
    @POST("/power/equipment/user/binding")
    suspend fun userBinding(@Body body: UserBindingRequestBean): ApiResult<*>

    /**
     * 解绑设备
     */
    @POST("/power/equipment/user/unbinding")
    suspend fun userUnbinding(@Body body: UserUnbindingRequestBean): ApiResult<*>

    /**
     * 修改设备名称
     */
    @POST("/power/equipment/user/update")
    suspend fun userUpdate(@Body body: UserUpdateRequestBean): ApiResult<*>
}
