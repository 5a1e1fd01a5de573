/*
 * Declares the login endpoints for Retrofit: every call is a POST under /power/user whose body is
 * the given DTO, serialized by the configured converter. userAuth and userLogin decode the reply's
 * result as UserLoginResponseBean, and the other calls leave the payload untyped.
 */
package c7

import app.login.dto.AccountDto
import app.login.dto.AuthDto
import app.login.dto.LoginFormState
import app.login.dto.LoginInputHolder
import app.login.dto.ReplaceMsgDto
import app.net.response.ApiResult
import com.weldalix.energy.common.UserLoginResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths begin with a slash, so they resolve against the base URL's host root. AccountDto is the
 * body for register, forgetPwd and userUpdatePwd, so any change to its fields reaches all three
 * requests.
 */
interface LoginService {

    /**
     * 修改手机号
     */
    @POST("/power/user/phone")
    suspend fun alertPhone(@Body dto: LoginFormState): ApiResult<*>

    /**
     * 忘记密码
     */
    @POST("/power/user/forget")
    suspend fun forgetPwd(@Body dto: AccountDto): ApiResult<*>

    /**
     * 注册
     */
    @POST("/power/user/register")
    suspend fun register(@Body dto: AccountDto): ApiResult<*>

    /**
     * 发送验证码
     */
    @POST("/power/user/sms")
    suspend fun sendReplaceMsg(@Body dto: ReplaceMsgDto): ApiResult<*>

    /**
     * 设置密码
     */
    @POST("/power/user/auth")
    suspend fun userAuth(@Body dto: AuthDto): ApiResult<UserLoginResponseBean>

    /**
     * 登录
     */
    @POST("/power/user/login")
    suspend fun userLogin(@Body dto: LoginInputHolder): ApiResult<UserLoginResponseBean>

    /**
     * 修改密码
     */
    @POST("/power/user/password")
    suspend fun userUpdatePwd(@Body dto: AccountDto): ApiResult<*>
}
