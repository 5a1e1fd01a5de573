/*
 * Forwards each account call unchanged to the Retrofit UserService and returns the ApiResult it
 * gives. It holds only the service and adds no checks, retries or mapping of its own.
 */
package app.net.api

import com.weldalix.jallarel.account.data.enty.AlertDto
import dto.PasswordUpdateDto
import okhttp3.MultipartBody

/**
 * The account endpoints, one call each.
 */
class UserRepository(private val service: UserService) {
    suspend fun getUserInfo() = service.getUserInfo()
    suspend fun uploadFile(file: MultipartBody.Part) = service.uploadFile(file)
    suspend fun logout() = service.logout()
    suspend fun postAlert(dto: AlertDto) = service.postAlert(dto)
    suspend fun updatePassword(dto: PasswordUpdateDto) = service.updatePassword(dto)
    suspend fun cancelAccount() = service.cancelAccount()
}
