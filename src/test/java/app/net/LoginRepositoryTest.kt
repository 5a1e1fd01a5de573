/*
 * Walks LoginRepository through code login, password setup, registration, password reset, password
 * change and phone change against the shared backend, reading each SMS code back from it. Every
 * account uses a fresh phone from Net.newPhone, and the asserted numbers are the backend's result
 * codes.
 */
package app.net

import app.login.dto.AccountDto
import app.login.dto.AuthDto
import app.login.dto.LoginFormState
import app.login.dto.LoginInputHolder
import app.login.dto.ReplaceMsgDto
import app.net.Net.backend
import app.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class LoginRepositoryTest {
    private val repo = Net.loginRepository()

    /**
     * Asks for an SMS code and reads back the one the backend issued for that phone; the !! fails
     * if none was stored.
     */
    private fun code(phone: String): Int {
        assertEquals(200, repo.sendReplaceMsg(ReplaceMsgDto(phone)).call().code)
        return backend.smsCode(phone)!!
    }

    private fun passwordLogin(phone: String, password: String) =
        repo.userLogin(LoginInputHolder().apply { setLoginMode(0); setPhone(phone); setPassword(password) }).call()

    @Test
    fun accountsFromCodeLoginToPhoneChange() {
        val phone = Net.newPhone()
        val byCode = LoginInputHolder().apply { setPhone(phone); setVerCode(code(phone).toString()) }
        // The first code login of a new phone gets 318; the same code a second time gets 303, the
        // same code a made-up code gets further down.
        assertEquals(318, repo.userLogin(byCode).call().code)
        assertEquals(303, repo.userLogin(byCode).call().code)
        // userAuth sets the password "abc123"; a second userAuth for the same phone gets 305.
        val user = repo.userAuth(AuthDto(phone, "abc123")).call()
        assertEquals(phone, user.result!!.account)
        assertEquals(305, repo.userAuth(AuthDto(phone, "xyz789")).call().code)
        assertEquals(304, passwordLogin(phone, "xyz789").code)
        // A password login hands out a token different from the one userAuth returned.
        assertNotEquals(user.result!!.token, passwordLogin(phone, "abc123").result!!.token)

        val other = Net.newPhone()
        assertEquals(306, passwordLogin(other, "abc123").code)
        assertEquals(200, repo.register(AccountDto(other, code(other), "pass111")).call().code)
        // Registering the same phone a second time gets 305, even with a fresh code.
        assertEquals(305, repo.register(AccountDto(other, code(other), "pass111")).call().code)
        assertEquals(303, repo.forgetPwd(AccountDto(other, 111111, "pass222")).call().code)
        assertEquals(200, repo.forgetPwd(AccountDto(other, code(other), "pass222")).call().code)
        assertEquals(200, passwordLogin(other, "pass222").code)

        UserManager.loginInfo = null
        // With no stored user the password update gets 308; once the user is restored, the same
        // request succeeds.
        assertEquals(308, repo.userUpdatePwd(AccountDto(phone, code(phone), "abc456")).call().code)
        UserManager.loginInfo = user.result
        assertEquals(200, repo.userUpdatePwd(AccountDto(phone, code(phone), "abc456")).call().code)
        val moved = Net.newPhone()
        // The second code is made up, so the change fails with 303 until both phones have fresh
        // codes. Afterwards only the new number logs in with the new password.
        val form = LoginFormState(phone, code(phone).toString(), moved, "000000")
        assertEquals(303, repo.alertPhone(form).call().code)
        form.verCode = code(phone).toString()
        form.verCode1 = code(moved).toString()
        assertEquals(200, repo.alertPhone(form).call().code)
        assertEquals(306, passwordLogin(phone, "abc456").code)
        assertEquals(200, passwordLogin(moved, "abc456").code)
    }
}
