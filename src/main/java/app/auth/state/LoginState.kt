/*
 * Login page state that bundles three request holders, a protocol-agreement flag and the nullable
 * login response. Every property has a default, so LoginState() is a complete initial state, and
 * data-class copy() hands the same holder instances to the new state.
 */
package app.auth.state

import app.login.dto.AccountDto
import app.login.dto.AuthDto
import app.login.dto.LoginInputHolder
import com.weldalix.energy.common.UserLoginResponseBean
import app.mvi.AccountViewState

// 登录页面的状态
data class LoginState(

    // 登录请求
    val loginRequest: LoginInputHolder = LoginInputHolder(),
    // 验证码请求
    val userAuthRequest: AuthDto = AuthDto(),
    // 注册请求
    val registerForgetRequest: AccountDto = AccountDto(),
    // 同意协议
    var isAgreeProtocol: Boolean = false,
    // 登录返回后的回参
    val loginResponse: UserLoginResponseBean? = null
): AccountViewState {
    /**
     * isAgreeProtocol is a var, so it can change in place without copy(); it still takes part in
     * equals and hashCode.
     */
    fun peekAgreeProtocol() = isAgreeProtocol
    fun peekLoginRequest() = loginRequest
    fun peekUserAuthRequest() = userAuthRequest
    fun peekRegisterForgetRequest() = registerForgetRequest
}
