/*
 * Checks the firmware update check and download against the H1 firmware Net.backend holds, then
 * unbinding a device by its sn through UpdateRepository.
 */
package app.net

import app.device.UserBindingRequestBean
import app.device.UserUnbindingRequestBean
import app.update.data.UpdateRepository
import j7.MainModule
import j7.MainServiceFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import q7.UpdateApiFactory
import q7.UpdateModule
import q7.UpdateRepositoryFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class UpdateRepositoryTest {
    private val repo: UpdateRepository = UpdateModule().let {
        UpdateRepositoryFactory.create(it, UpdateApiFactory.create(it, Net.netClient), Net.io)
    }

    @Test
    fun upgradeCheckDownloadAndUnbind() {
        // From version 1.0 the check succeeds and points at a URL that serves the 300-byte image.
        val info = repo.upgradeCheck("H1", "1.0", 1).call()!!.result!!
        val file = OkHttpClient().newCall(Request.Builder().url(info.url!!).build()).execute().body!!.bytes()
        assertEquals(true to 300, info.success to file.size)
        // Version 1.1 is already the current one and H2 has no firmware, so both checks report
        // success false.
        assertFalse(repo.upgradeCheck("H1", "1.1", 1).call()!!.result!!.success!!)
        assertFalse(repo.upgradeCheck("H2", "1.0", 1).call()!!.result!!.success!!)

        Net.signUp()
        val main = MainModule().let { MainServiceFactory.create(it, Net.netClient) }
        // The binding is made directly on the main service, so the unbind below finds a device
        // bound to the new user; a second unbind gets 311.
        assertEquals(200, runBlocking { main.userBinding(UserBindingRequestBean(uuid = "uuid-0002")) }.code)
        assertEquals(200, repo.userUnbinding(UserUnbindingRequestBean(sn = "SN0002")).call()!!.code)
        assertEquals(311, repo.userUnbinding(UserUnbindingRequestBean(sn = "SN0002")).call()!!.code)
    }
}
