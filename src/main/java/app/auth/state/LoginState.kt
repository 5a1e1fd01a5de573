package app.auth.state

import bean.LoginInputHolder
import bean.RegisterForgetRequest
import bean.UserAuthRequest
import com.weldalix.energy.common.UserLoginResponseBean
import app.mvi.AccountViewState

// 登录页面的状态
data class LoginState(

    // 登录请求
    val loginRequest: LoginInputHolder = LoginInputHolder(),
    // 验证码请求
    val userAuthRequest: UserAuthRequest = UserAuthRequest(),
    // 注册请求
    val registerForgetRequest: RegisterForgetRequest = RegisterForgetRequest(),
    // 同意协议
    var isAgreeProtocol: Boolean = false,
    // 登录返回后的回参
    val loginResponse: UserLoginResponseBean? = null
): AccountViewState
