/*
 * Runs repository flows through the view model's requestViewModelFlow and the handle helper, as
 * the screens do, and checks which callback fires, with what, and which toast appears. outcome
 * keeps the main looper running until a callback has fired, then reads the latest toast. A server
 * result code, a refused connection and an offline device are each checked, using Net's shared
 * backend and sign-up.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import app.login.dto.LoginInputHolder
import app.login.dto.ReplaceMsgDto
import app.net.response.ApiResult
import app.result.handle
import com.weldalix.jallarel.R
import java.net.ServerSocket
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.weldalix.albert.mvinet.R as NetR

/** A request run the way the view models run it, and what the result helper makes of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class RequestResultTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = object : ViewModel() {}

    /** The code handed to onError, or 200 with the result handed to onSuccess; then the toast. */
    private fun <T> outcome(flow: Flow<ApiResult<out T>>): Triple<Int, T?, String?> {
        var done: Pair<Int, T?>? = null
        // The first lambda of handle receives the error code and the second the result; either one
        // ends the wait below.
        viewModel.requestViewModelFlow(flow) { state -> state.handle({ done = it to null }) { done = 200 to it } }
        idleUntil { done != null }
        // The toast is the latest one shown by then, or null if none was shown.
        return Triple(done!!.first, done!!.second, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Mode 0 when no code is given, 1 when a code is given.
     */
    private fun login(phone: String, password: String? = null, code: Int? = null) = LoginInputHolder().apply {
        setPhone(phone); setPassword(password); setVerCode(code?.toString()); setLoginMode(if (code == null) 0 else 1)
    }

    @Test
    fun successHandsTheResultOn() {
        val user = Net.signUp("abc123")
        val (code, result) = outcome(Net.loginRepository().userLogin(login(user.account!!, "abc123")))
        assertEquals(200 to user.account, code to result!!.account)
    }

    @Test
    fun serverCodesAreToastedAndHandedToOnError() {
        val user = Net.signUp("abc123")
        assertEquals(Triple(304, null, app.getString(R.string.error_msg_304)),
            outcome(Net.loginRepository().userLogin(login(user.account!!, "wrong1"))))

        val phone = Net.newPhone()
        // Only asks the backend to issue an SMS code; the code login then gets 318, with the
        // server's message as the toast.
        outcome(Net.loginRepository().sendReplaceMsg(ReplaceMsgDto(phone)))
        val (code, _, toast) = outcome(Net.loginRepository().userLogin(login(phone, code = Net.backend.smsCode(phone))))
        assertEquals(318 to "please set a password", code to toast)
    }

    @Test
    fun transportErrorsAreToastedAndHandedToOnError() {
        // Binding port 0 picks a free port, and use closes the socket at once, so nothing listens
        // there and the request fails in transport with -2.
        val port = ServerSocket(0).use { it.localPort }
        val repo = Net.loginRepository(Net.client("http://127.0.0.1:$port/"))
        assertEquals(Triple(-2, null, app.getString(NetR.string.error_network)),
            outcome(repo.sendReplaceMsg(ReplaceMsgDto(Net.newPhone()))))
    }

    @Test
    fun offlineSendsNothing() {
        // With no active network the result is -1, and the backend never got the request, so it
        // holds no code for the phone.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val phone = Net.newPhone()
        assertEquals(Triple(-1, null, app.getString(NetR.string.error_no_internet)),
            outcome(Net.loginRepository().sendReplaceMsg(ReplaceMsgDto(phone))))
        assertNull(Net.backend.smsCode(phone))
    }
}
