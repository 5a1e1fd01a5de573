/*
 * Passes each login, registration, SMS and password request straight to LoginService and returns
 * its ApiResult. The wrapper holds only the service and adds no checks, so the body sent is
 * exactly the DTO the caller built.
 */
package c7

import app.login.dto.AccountDto
import app.login.dto.AuthDto
import app.login.dto.LoginFormState
import app.login.dto.LoginInputHolder
import app.login.dto.ReplaceMsgDto

/**
 * The login endpoints, one call each.
 */
class LoginApi(private val service: LoginService) {
    suspend fun alertPhone(dto: LoginFormState) = service.alertPhone(dto)
    suspend fun forgetPwd(dto: AccountDto) = service.forgetPwd(dto)
    suspend fun register(dto: AccountDto) = service.register(dto)
    suspend fun sendReplaceMsg(dto: ReplaceMsgDto) = service.sendReplaceMsg(dto)
    suspend fun userAuth(dto: AuthDto) = service.userAuth(dto)
    suspend fun userLogin(dto: LoginInputHolder) = service.userLogin(dto)
    suspend fun userUpdatePwd(dto: AccountDto) = service.userUpdatePwd(dto)
}
