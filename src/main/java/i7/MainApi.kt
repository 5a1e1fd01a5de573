/*
 * Forwards each suspend call with its argument to the MainService method of the same name. The
 * service's result is returned unchanged, and its exceptions pass through to the caller.
 */
package i7

import app.device.UserBindingRequestBean
import app.device.UserUnbindingRequestBean
import app.device.UserUpdateRequestBean

/**
 * The device endpoints, one call each.
 */
class MainApi(private val service: MainService) {
    suspend fun getEquipmentInfo(id: String) = service.getEquipmentInfo(id)
    suspend fun getUuid(id: String) = service.getUuid(id)
    suspend fun userList() = service.userList()
    suspend fun userBinding(body: UserBindingRequestBean) = service.userBinding(body)
    suspend fun userUnbinding(body: UserUnbindingRequestBean) = service.userUnbinding(body)
    suspend fun userUpdate(body: UserUpdateRequestBean) = service.userUpdate(body)
}
