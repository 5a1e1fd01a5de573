/*
 * Drives the login, set-password, register, forgot-password, change-password and change-phone
 * screens under Robolectric against the backend reached through Net, checking the toast each tap
 * brings and the state left behind. The base url property is set once per class before any app
 * start, then each test instance starts the app. Helpers strip +86 because the screens take local
 * digits, fetch the SMS code Net.backend recorded once the button's countdown shows, and confirm
 * outcomes by a direct password login through the repository. Whether a form can be sent is read
 * from its button's background colour: green when complete, grey when not.
 */
package com.weldalix.jallarel.login

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.locale.LanguageUtil
import app.login.dto.LoginInputHolder
import app.net.Net
import app.net.Net.backend
import app.net.call
import app.net.idleUntil
import app.user.UserManager
import com.lihang.ShadowLayout
import com.weldalix.energy.common.web.CommonWebActivity
import com.weldalix.jallarel.R
import com.weldalix.jallarel.login.view.LoginActivity
import com.weldalix.jallarel.login.view.LoginEditPhoneActivity
import com.weldalix.jallarel.login.view.LoginInputPasswordActivity
import com.weldalix.jallarel.login.view.LoginRegisterForgetActivity
import com.weldalix.jallarel.main.view.MainActivity
import host.startApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screens as a user drives them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * BeforeClass runs once before any instance is built, so the property is in place before each
     * startApp below.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            System.setProperty("net.baseUrl", backend.baseUrl)
        }
    }

    /**
     * JUnit builds a new instance per test, so each test starts the app afresh.
     */
    private val app = startApp()
    private fun str(id: Int) = app.getString(id)
    /**
     * The button colours seen on a complete form (green) and an incomplete one (grey).
     */
    private val green = 0xFF48916F.toInt()
    private val grey = 0xFFC6C6C6.toInt()

    /**
     * The default is an explicit intent for A; setup() brings the activity up to resumed.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * key_type picks the form: 0 register, 1 forgot password, 2 change password, as the tests
     * below use it.
     */
    private fun forget(type: Int) =
        open<LoginRegisterForgetActivity>(Intent(app, LoginRegisterForgetActivity::class.java).putExtra("key_type", type))

    /** The digits a user types after the picker's +86. */
    private fun local(phone: String) = phone.removePrefix("+86")

    /**
     * Reads the solid fill of the layout's GradientDrawable background.
     */
    private fun color(v: ShadowLayout) = (v.background as GradientDrawable).color!!.defaultColor

    /** Taps [v] and returns the toast it brings (with [wait], once one shows). */
    private fun tap(v: View, wait: Boolean = true): String? {
        // Reset first so a toast from an earlier tap is not taken for this one's.
        ShadowToast.reset()
        v.performClick()
        // Without wait the looper is idled once, for checks the screen makes without a server
        // reply.
        if (wait) idleUntil { ShadowToast.shownToastCount() > 0 } else shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** Asks for a code with [button] and returns it once the countdown shows. */
    private fun smsCode(button: TextView, phone: String): String {
        button.performClick()
        // The button disables on the tap itself, before any reply.
        assertFalse(button.isEnabled)
        idleUntil { button.text.toString() == "60s" }
        // The 60s label shows the request got through; the code is then read from what the backend
        // stored for this phone.
        return backend.smsCode(phone).toString()
    }

    private fun passwordLogin(phone: String, password: String) = Net.loginRepository()
        .userLogin(LoginInputHolder().apply { setLoginMode(0); setPhone(phone); setPassword(password) }).call().code

    private fun startedMain(a: Activity) {
        // Waiting for the finish first ensures the start of the main screen has been recorded.
        idleUntil { a.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun smsCodeCountsDownFrom60() {
        val b = open<LoginActivity>().binding
        // With no phone typed, asking for a code only toasts the phone hint and keeps the button
        // enabled.
        assertEquals(str(R.string.login_hint_phone), tap(b.tvGetVerCode))
        assertTrue(b.tvGetVerCode.isEnabled)
        val phone = Net.newPhone()
        b.etPhone.setText(local(phone))
        smsCode(b.tvGetVerCode, phone)
        val shown = mutableListOf(b.tvGetVerCode.text.toString())
        // Steps a quarter second at a time and keeps each new label, so a skipped or repeated
        // second would show in the list.
        while (!b.tvGetVerCode.isEnabled) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            b.tvGetVerCode.text.toString().let { if (it != shown.last()) shown += it }
        }
        // Expected: 60s, 59s down to 1s, then the button's own text, 61 labels in all.
        assertEquals((60 downTo 1).map { "${it}s" } + str(R.string.login_get_vercode), shown)
        assertTrue(b.tvGetVerCode.isEnabled)
    }

    @Test
    fun codeLoginStoresTheUserAndOpensMain() {
        val phone = Net.signUp().account!!
        // signUp logged the user in; cleared so only the login below can set it.
        UserManager.loginInfo = null
        val a = open<LoginActivity>()
        val b = a.binding
        b.cbAgree.isChecked = true
        b.etPhone.setText(local(phone))
        val code = smsCode(b.tvGetVerCode, phone)
        // A wrong code one above the real one; 999999 maps to 100000 so it stays six digits.
        b.etVerCode.setText(if (code == "999999") "100000" else (code.toInt() + 1).toString())
        assertEquals(str(R.string.error_msg_303), tap(b.slLogin))
        // A rejected code leaves no user stored.
        assertNull(UserManager.loginInfo)
        b.etVerCode.setText(code)
        assertEquals(str(R.string.login_success), tap(b.slLogin))
        assertEquals(phone, UserManager.loginInfo!!.account)
        startedMain(a)
    }

    @Test
    fun passwordLoginOnThePasswordTab() {
        val phone = Net.signUp("abc123").account!!
        UserManager.loginInfo = null
        val a = open<LoginActivity>()
        val b = a.binding
        b.cbAgree.isChecked = true
        // The password tab swaps the code field for the password field.
        b.tvPwdLogin.performClick()
        assertEquals(View.VISIBLE, b.slPwd.visibility)
        assertEquals(View.GONE, b.slVerCode.visibility)
        b.etPhone.setText(local(phone))
        // With no password typed, the tap toasts the password hint.
        assertEquals(str(R.string.login_hint_pwd), tap(b.slLogin))
        b.etPwd.setText("abc124")
        assertEquals(str(R.string.error_msg_304), tap(b.slLogin))
        b.etPwd.setText("abc123")
        assertEquals(str(R.string.login_success), tap(b.slLogin))
        startedMain(a)
    }

    @Test
    fun codeLoginWithoutPasswordSetsOne() {
        // A new phone has no account yet, so the code login goes on to the set-password screen
        // with the phone as its account extra.
        val phone = Net.newPhone()
        val a = open<LoginActivity>()
        val b = a.binding
        b.cbAgree.isChecked = true
        b.etPhone.setText(local(phone))
        b.etVerCode.setText(smsCode(b.tvGetVerCode, phone))
        tap(b.slLogin)
        idleUntil { a.isFinishing }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(phone, next.getStringExtra("account"))
        val p = open<LoginInputPasswordActivity>(next)
        p.binding.etPwd.setText("abcdef")
        // abcdef is refused with the password-rule message; abc123 turns the button green.
        assertEquals(str(R.string.login_pwd_match), tap(p.binding.slPwdLayout))
        p.binding.etPwd.setText("abc123")
        assertEquals(green, color(p.binding.slPwdLayout))
        assertEquals(str(R.string.login_success), tap(p.binding.slPwdLayout))
        assertEquals(phone, UserManager.loginInfo!!.account)
        startedMain(p)
        // The password set on that screen now works for a password login.
        assertEquals(200, passwordLogin(phone, "abc123"))
    }

    @Test
    fun registerWithCodeAndPassword() {
        val phone = Net.newPhone()
        val a = forget(0)
        val b = a.binding
        // Type 0 titles the form for registration.
        assertEquals(str(R.string.login_forget_register), b.tvVerCodeLogin.text.toString())
        b.etPhone.setText(local(phone))
        b.etVerCode.setText(smsCode(b.tvSubmit, phone))
        b.etPwd.setText("abc123")
        assertEquals(green, color(b.slConfirmPwd))
        assertEquals(str(R.string.login_register_success), tap(b.slConfirmPwd))
        assertTrue(a.isFinishing)
        assertEquals(200, passwordLogin(phone, "abc123"))
    }

    @Test
    fun forgotPasswordThenLogsInWithTheNewOne() {
        val phone = Net.signUp("abc123").account!!
        UserManager.loginInfo = null
        val f = forget(1)
        f.binding.etPhone.setText(local(phone))
        f.binding.etVerCode.setText(smsCode(f.binding.tvSubmit, phone))
        f.binding.etPwd.setText("new456")
        // Type 1 sets a new password on an existing account, which then logs in on the password
        // tab.
        assertEquals(str(R.string.login_find_pwdsuccess), tap(f.binding.slConfirmPwd))
        val a = open<LoginActivity>()
        a.binding.cbAgree.isChecked = true
        a.binding.tvPwdLogin.performClick()
        a.binding.etPhone.setText(local(phone))
        a.binding.etPwd.setText("new456")
        assertEquals(str(R.string.login_success), tap(a.binding.slLogin))
        startedMain(a)
    }

    @Test
    fun changePasswordFromSettings() {
        val phone = Net.signUp("abc123").account!!
        val a = forget(2)
        val b = a.binding
        assertEquals(str(R.string.login_edit_pwd), b.tvVerCodeLogin.text.toString())
        b.etPhone.setText(local(phone))
        b.etVerCode.setText(smsCode(b.tvSubmit, phone))
        b.etPwd.setText("abc")
        // abc fails the password rule on the screen, so no server reply is awaited.
        assertEquals(str(R.string.login_pwd_match), tap(b.slConfirmPwd, wait = false))
        b.etPwd.setText("abc789")
        assertEquals(str(R.string.login_edit_pwd_success), tap(b.slConfirmPwd))
        assertEquals(200, passwordLogin(phone, "abc789"))
    }

    @Test
    fun changePhoneThenTheNewPhoneLogsIn() {
        val old = Net.signUp("abc123").account!!
        val new = Net.newPhone()
        // The phone change needs a code for the old number and then one for the new.
        val a = open<LoginEditPhoneActivity>()
        val b = a.binding
        b.etPhone.setText(local(old))
        b.etVerCode.setText(smsCode(b.tvTopLink, old))
        b.etPhone1.setText(local(new))
        // The button stays grey until the new phone's code is entered too.
        assertEquals(grey, color(b.slLogin))
        b.etVerCode1.setText(smsCode(b.tvLeftLink, new))
        assertEquals(green, color(b.slLogin))
        assertEquals(str(R.string.login_edit_phone_success), tap(b.slLogin))
        assertTrue(a.isFinishing)
        // The account keeps its password under the new phone; the old phone now gets 306.
        assertEquals(200, passwordLogin(new, "abc123"))
        assertEquals(306, passwordLogin(old, "abc123"))
    }

    @Test
    fun agreementLinksOpenThePageOfTheLanguage() {
        val a = open<LoginActivity>()
        val b = a.binding
        val pages = listOf(b.tvUserAgreement to "service_agreement", b.tvPrivacyPolicyAgreement to "privacy_agreement",
            b.tvUsePolicyAgreement to "terms_of_use")
        for ((link, page) in pages) {
            link.performClick()
            val next = shadowOf(a).nextStartedActivity
            assertEquals(CommonWebActivity::class.java.name, next.component!!.className)
            // With no language saved, the links take the en path.
            assertEquals("https://h5-native.docs.example/agreement/app/en/$page.html", next.getStringExtra("url"))
        }
        LanguageUtil.saveLanguage("ch")
        // finally clears the saved language so later tests start without one.
        try {
            val c = open<LoginActivity>()
            c.binding.tvUserAgreement.performClick()
            assertEquals("https://h5-native.docs.example/agreement/app/zh/service_agreement.html",
                shadowOf(c).nextStartedActivity.getStringExtra("url"))
        } finally {
            LanguageUtil.saveLanguage(null)
        }
    }

    @Test
    fun loginFormRules() {
        val b = open<LoginActivity>().binding
        b.etPhone.setText("13800009999")
        b.etVerCode.setText("12345")
        assertEquals(grey, color(b.slLogin))
        // Unticked agreement is toasted before the code length is checked.
        assertEquals(str(R.string.login_unagree), tap(b.slLogin, wait = false))
        b.cbAgree.isChecked = true
        assertEquals(grey, color(b.slLogin))
        // Agreed but five digits gives the length message; an empty field gives the enter-code
        // message.
        assertEquals(str(R.string.login_input_sixvercode), tap(b.slLogin, wait = false))
        b.etVerCode.setText("")
        assertEquals(str(R.string.login_input_vercode), tap(b.slLogin, wait = false))
        b.etVerCode.setText("123456")
        // Six digits and agreement turn the button green.
        assertEquals(green, color(b.slLogin))
        b.etVerCode.setText("012345") // six digits too: it goes to the server, which knows no code for this phone
        assertEquals(green, color(b.slLogin))
        assertEquals(str(R.string.error_msg_303), tap(b.slLogin))
        b.cbAgree.isChecked = false
        // Unticking the agreement turns it grey again.
        assertEquals(grey, color(b.slLogin))
    }
}
