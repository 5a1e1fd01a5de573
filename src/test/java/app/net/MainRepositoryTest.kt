/*
 * Binds a device to a signed-up user through MainRepository and follows it through the device
 * list, details, rename and unbind; a second sign-up then shows that another user can neither
 * unbind the device nor see it.
 */
package app.net

import app.device.UserBindingRequestBean
import app.device.UserUnbindingRequestBean
import app.device.UserUpdateRequestBean
import app.repository.MainRepository
import j7.MainApiFactory
import j7.MainModule
import j7.MainRepositoryFactory
import j7.MainServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class MainRepositoryTest {
    private val repo: MainRepository = MainModule().let {
        MainRepositoryFactory.create(it, MainApiFactory.create(it, MainServiceFactory.create(it, Net.netClient)), Net.io)
    }

    @Test
    fun bindListRenameAndUnbind() {
        Net.signUp()
        // SN9999 is not among the backend's devices and gets 309; SN0001 returns the uuid used for
        // binding.
        assertEquals(309, repo.getUUid("SN9999").call().code)
        val uuid = repo.getUUid("SN0001").call().result!!.uuid
        assertEquals(200, repo.userBinding(UserBindingRequestBean(uuid = uuid)).call().code)
        // Binding the same uuid again gets 310.
        assertEquals(310, repo.userBinding(UserBindingRequestBean(uuid = uuid)).call().code)

        val bound = repo.userList().call().result!!.single()
        // The listed fields match the SN0001 entry that Net.backend adds.
        assertEquals(listOf("C0:00:00:00:00:01", "H1", "1.0", "PS 1"), listOf(bound.userCode, bound.hw, bound.fw, bound.name))
        assertEquals("SN0001", repo.equipmentInfo(bound.id.toString()).call().result!!.sn)
        assertEquals(200, repo.userUpdate(UserUpdateRequestBean(mac = bound.mac, name = "Camp")).call().code)
        assertEquals("Camp", repo.userList().call().result!!.single().name)

        Net.signUp()
        // The stored user is now the new account, so unbinding gets 311 and that account's list is
        // empty.
        assertEquals(311, repo.userUnbinding(UserUnbindingRequestBean(mac = bound.mac)).call().code)
        assertEquals(0, repo.userList().call().result!!.size)
    }
}
