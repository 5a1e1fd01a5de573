/*
 * Declares the account endpoints for Retrofit, which builds the implementation: each suspend
 * function sends its request and decodes the reply body into ApiResult. Calls with @Body send the
 * DTO through the converter the Retrofit instance was built with. uploadFile sends a single
 * multipart part and expects a String result.
 */
package app.net.api

import app.net.response.ApiResult
import com.weldalix.jallarel.account.data.enty.AlertDto
import com.weldalix.jallarel.account.data.enty.UserInfoBean
import dto.PasswordUpdateDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths begin with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path the base URL carries.
 */
interface UserService {

    /**
     * 用户信息
     */
    @GET("/power/user/info")
    suspend fun getUserInfo(): ApiResult<UserInfoBean>

    /**
     * 上传文件，返回文件地址
     */
    @Multipart
    @POST("/power/file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ApiResult<String>

    /**
     * 退出登录
     */
    @POST("/power/user/logout")
    suspend fun logout(): ApiResult<*>

    /**
     * 修改昵称或头像
     */
    @POST("/power/user/update")
    suspend fun postAlert(@Body dto: AlertDto): ApiResult<*>

    /**
     * 修改密码
     */
    @POST("/power/user/updatePassword")
    suspend fun updatePassword(@Body dto: PasswordUpdateDto): ApiResult<*>

    /**
     * 注销账号
     */
    @POST("/power/user/cancel")
    suspend fun cancelAccount(): ApiResult<*>
}
