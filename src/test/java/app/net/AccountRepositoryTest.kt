/*
 * Runs one account through its whole life using an AccountRepository built from the same module
 * factories the app uses, on Net's shared client and the user that Net.signUp stores. Profile
 * read, avatar upload and edits, password change, logout and account cancel follow in the order
 * each needs, since logout and cancel end the stored session.
 */
package app.net

import app.login.dto.LoginInputHolder
import app.user.UserManager
import com.weldalix.jallarel.account.data.enty.AlertDto
import dto.PasswordUpdateDto
import jallarel.account.data.AccountRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import u6.AccountModule
import u6.AccountRepositoryFactory
import u6.UserRepositoryFactory
import u6.UserServiceFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class AccountRepositoryTest {
    private val repo: AccountRepository = AccountModule().let {
        AccountRepositoryFactory.create(it, UserRepositoryFactory.create(it, UserServiceFactory.create(it, Net.netClient)), Net.io)
    }

    @Test
    fun profileUploadPasswordLogoutAndCancel() {
        val user = Net.signUp("abc123")
        // userInfo reports the signed-up account as its phone.
        assertEquals(user.account, repo.userInfo().call().result!!.phone)

        val image = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("file", image.name, image.asRequestBody("image/jpg".toMediaTypeOrNull()))
        // The upload returns a URL that a plain OkHttp client can fetch, and it must serve back
        // the same three bytes.
        val url = repo.uploadOss(part).call().result!!
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(1, 2, 3), served)
        assertEquals(200, repo.userAlert(AlertDto(url = url)).call().code)
        assertEquals(200, repo.userAlert(AlertDto(nickName = "Sam")).call().code)
        val info = repo.userInfo().call().result!!
        assertEquals(url to "Sam", info.avatar to info.nickName)

        // A wrong old password gets 304, and the right one gets 200.
        assertEquals(304, repo.userUpdatePwd(PasswordUpdateDto("wrong1", "abc456")).call().code)
        assertEquals(200, repo.userUpdatePwd(PasswordUpdateDto("abc123", "abc456")).call().code)
        assertEquals(200, repo.userLogout().call().code)
        // After logout, the same userInfo call with the stored user gets 308.
        assertEquals(308, repo.userInfo().call().code)

        // A second sign-up replaces the stored user, so the cancel applies to this new account.
        val other = Net.signUp()
        assertEquals(200, repo.userCancel().call().code)
        // The stored user is cleared before the password login, which then gets 306 for the
        // cancelled account.
        UserManager.loginInfo = null
        val login = LoginInputHolder().apply { setLoginMode(0); setPhone(other.account); setPassword("abc123") }
        assertEquals(306, Net.loginRepository().userLogin(login).call().code)
    }
}
