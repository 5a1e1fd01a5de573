/*
 * Drives the account, settings, about, web and logout screens end to end under Robolectric,
 * launching real activities for a freshly signed-up user against the backend reached through Net.
 * setUp sets the net.baseUrl property to Net.backend's address, starts the app and signs up, so
 * each test begins logged in. Helpers wait for a RecyclerView row's holder to exist, read a row's
 * right-hand text, find an XPopup view among the decor view's children, and take the next intent
 * Robolectric recorded. Tests check both the screen and the server's side effect, such as the
 * result of a login after logout or deletion.
 */
package com.weldalix.jallarel.account

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.locale.LanguageUtil
import app.login.dto.LoginInputHolder
import app.net.Net
import app.net.call
import app.net.idleUntil
import app.user.UserManager
import coil.request.SuccessResult
import coil.result
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.weldalix.energy.common.web.CommonWebActivity
import com.weldalix.energy.devicemoudle.databinding.DevicePopConfirmBinding
import com.weldalix.jallarel.R
import com.weldalix.jallarel.account.view.AccountAboutUsActivity
import com.weldalix.jallarel.account.view.AccountActivity
import com.weldalix.jallarel.account.view.AccountLogoutActivity
import com.weldalix.jallarel.account.view.AccountSettingActivity
import com.weldalix.jallarel.databinding.AccountItemSettingBinding
import com.weldalix.jallarel.databinding.AccountPopupSettingCheckedBinding
import com.weldalix.jallarel.login.view.LoginActivity
import com.weldalix.jallarel.login.view.LoginEditPhoneActivity
import com.weldalix.jallarel.login.view.LoginRegisterForgetActivity
import com.weldalix.jallarel.main.view.MainActivity
import com.yalantis.ucrop.UCropActivity
import host.startApp
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.weldalix.energy.common.R as CommonR

/** The account screens as the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Set by Net.signUp with password abc123; its id and account are what the settings rows must
     * show.
     */
    private lateinit var user: com.weldalix.energy.common.UserLoginResponseBean

    @Before
    fun setUp() {
        // Set before startApp, so anything that reads net.baseUrl during start sees Net.backend's
        // address.
        System.setProperty("net.baseUrl", Net.backend.baseUrl)
        startApp()
        user = Net.signUp("abc123")
    }

    private inline fun <reified A : Activity> launch(intent: Intent? = null): A {
        // With no intent Robolectric builds a default one; with one, extras such as a url reach
        // the activity.
        val controller = if (intent == null) Robolectric.buildActivity(A::class.java) else Robolectric.buildActivity(A::class.java, intent)
        // setup() runs create, start, postCreate, resume and visible, so the activity's views
        // exist and are laid out.
        return controller.setup().get()
    }

    private fun row(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Row data can arrive after the activity starts, so this waits until a holder is bound at
        // that position; the !! below relies on it.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(activity: Activity, position: Int) = AccountItemSettingBinding.bind(row(activity, position)).tvRight.text.toString()

    private fun popup(activity: Activity): BasePopupView? {
        val decor = activity.window.decorView as ViewGroup
        // Only the decor view's direct children are searched; null means no popup is attached
        // there.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().firstOrNull()
    }

    /**
     * Each call takes one recorded startActivity intent off Robolectric's queue, so two taps need
     * two calls.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun accountShowsTheNicknameOrElseTheAccount() {
        val activity = launch<AccountActivity>()
        val nick = activity.findViewById<TextView>(R.id.tvNick)
        // With no nickname set, the account screen shows the account in its place.
        idleUntil { nick.text.toString() == user.account }

        val settings = launch<AccountSettingActivity>()
        // On settings, row 0 shows the user id, row 2 the nickname and row 3 the account.
        idleUntil { rowText(settings, 3) == user.account }
        assertEquals(user.id.toString(), rowText(settings, 0))
        row(settings, 2).performClick()
        val input = popup(settings) as InputConfirmPopupView
        input.editText.setText("Sam")
        (input.popupImplView as ViewGroup).let { it.getChildAt(it.childCount - 1) as ViewGroup }.getChildAt(1).performClick()
        assertNull(popup(settings))
        idleUntil { rowText(settings, 2) == "Sam" }

        // A new AccountActivity must load the saved nickname, not reuse the first instance's view.
        Robolectric.buildActivity(AccountActivity::class.java).setup().get().let { again ->
            val nick2 = again.findViewById<TextView>(R.id.tvNick)
            idleUntil { nick2.text.toString() == "Sam" }
        }
    }

    @Test
    fun languagePopupSavesTheChoiceAndRestartsOnMain() {
        val activity = launch<AccountActivity>()
        row(activity, 1).performClick()
        val ticks = AccountPopupSettingCheckedBinding.bind(popup(activity)!!.popupImplView)
        // With no language saved yet, only the first of the four ticks is visible.
        assertEquals(listOf(true, false, false, false), listOf(ticks.ivChecked1, ticks.ivChecked2, ticks.ivChecked3, ticks.ivChecked4).map { it.isVisible })
        // The fourth item saves ja through LanguageUtil and restarts the app on the main screen.
        ticks.item4.performClick()
        assertEquals("ja", LanguageUtil.getLanguage())
        val restart = next(activity)
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // NEW_TASK plus CLEAR_TASK drops every open screen so each is rebuilt in the new language,
        // and the account screen finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(activity.isFinishing)

        val reopened = launch<AccountActivity>()
        // Row titles and the login screen now come from the Japanese resources.
        assertEquals("アカウント設定", AccountItemSettingBinding.bind(row(reopened, 0)).tvName.text.toString())
        assertEquals("パスワード", launch<LoginActivity>().findViewById<TextView>(R.id.tvPwdLogin).text.toString())
        row(reopened, 1).performClick()
        val ticks2 = AccountPopupSettingCheckedBinding.bind(popup(reopened)!!.popupImplView)
        // The tick now follows the saved choice, the fourth.
        assertEquals(listOf(false, false, false, true), listOf(ticks2.ivChecked1, ticks2.ivChecked2, ticks2.ivChecked3, ticks2.ivChecked4).map { it.isVisible })
        // A click on the popup view itself, outside its content, closes it.
        popup(reopened)!!.performClick()
        assertNull(popup(reopened))
    }

    @Test
    fun helpOpensTheFaqPageWithItsTitle() {
        // ch is the saved value that makes the FAQ url carry the zh language.
        LanguageUtil.saveLanguage("ch")
        val activity = launch<AccountActivity>()
        row(activity, 2).performClick()
        val intent = next(activity)
        assertEquals("https://help.example/common/faq?lang=zh", intent.getStringExtra("url"))
        // The same intent launches the web screen, which must load exactly the url it was given.
        val web = launch<CommonWebActivity>(intent)
        val view = web.findViewById<WebView>(CommonR.id.webView)
        assertEquals("https://help.example/common/faq?lang=zh", shadowOf(view).lastLoadedUrl)
        // Robolectric fires no page events, so the title callback is called by hand to check it
        // reaches the title bar.
        shadowOf(view).webChromeClient.onReceivedTitle(view, "FAQ")
        assertEquals("FAQ", web.findViewById<TextView>(CommonR.id.tvTitle).text.toString())
        web.findViewById<View>(CommonR.id.ivLeft).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsLinks() {
        // English is saved so the agreement links take the en path.
        LanguageUtil.saveLanguage("en")
        val account = launch<AccountActivity>()
        row(account, 3).performClick()
        val about = launch<AccountAboutUsActivity>(next(account))
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.tvCurrentVersionNum).text.toString())
        // Clicks a view on the about screen and returns, consuming it, the intent that click
        // started.
        fun open(id: Int): Intent {
            about.findViewById<View>(id).performClick()
            return next(about)
        }
        assertEquals("https://www.example.com", open(R.id.tvOfficialWebsite).getStringExtra("url"))
        // The number opens the dialer with a tel: uri rather than placing a call.
        open(R.id.tvContactNumber).let { assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", it.action to it.dataString) }
        // The email link starts a chooser, so the mail intent is read from its EXTRA_INTENT.
        val email = open(R.id.tvEmailAddress).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:service@example.com", email.action to email.dataString)
        for ((id, page) in listOf(R.id.tvUserAgreement to "service_agreement", R.id.tvPrivacyPolicyAgreement to "privacy_agreement", R.id.tvUsePolicyAgreement to "terms_of_use")) {
            assertEquals("https://h5.example/agreement/app/en/$page.html", open(id).getStringExtra("url"))
        }
    }

    @Test
    fun avatarPickedInTheGalleryIsCroppedUploadedAndShown() {
        val settings = launch<AccountSettingActivity>()
        // The picker ignores a tap within 0.6 s of its last one (kept across tests) as a double tap.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Moves the looper clock a second on, so the next tap is past the picker's double-tap
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Row 1 is the avatar; its tap opens the picture selector.
        row(settings, 1).performClick()
        val gallery = launch<PictureSelectorSupporterActivity>(next(settings))
        // the gallery lists nothing here: the picture is ticked in it
        val picture = File(settings.cacheDir, "me.png")
        // 480 by 360 is not square, so a square picture served later shows the crop ran.
        ImageIO.write(BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB), "png", picture)
        gallery.supportFragmentManager.fragments.filterIsInstance<PictureCommonFragment>().first()
            .confirmSelect(LocalMedia.generateLocalMedia(gallery, picture.path), false)
        gallery.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        // The picker starts the crop screen for a result; that intent is launched on a real
        // UCropActivity.
        val cropRequest = shadowOf(gallery).nextStartedActivityForResult.intent
        val crop = launch<UCropActivity>(cropRequest)
        // the crop screen: its done bar above the preview
        val cropScreen = crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Waits until the preview, the second child, holds an image before tapping the done bar,
        // the first child.
        idleUntil { (cropScreen.getChildAt(1) as ImageView).drawable != null }
        cropScreen.getChildAt(0).performClick()
        // Returns the crop result to the gallery as the system would; the upload follows from
        // there.
        shadowOf(gallery).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        val model = settings.viewModel
        // The view model's state gets the avatar url once the upload and profile update finish.
        idleUntil { !model.state.value.userInfoBean.avatar.isNullOrEmpty() }
        val avatar = model.state.value.userInfoBean.avatar!!
        val served = OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().body!!.bytes()
        // The served bytes decode to equal width and height, so the 480x360 picture reached the
        // server cropped square.
        BitmapFactory.decodeByteArray(served, 0, served.size).let { assertEquals(it.width, it.height) }
        val icon = AccountItemSettingBinding.bind(row(settings, 1)).ivSmailLogo
        // Coil's last SuccessResult on the row icon must be for this url, so the row shows the new
        // avatar.
        idleUntil { (icon.result as? SuccessResult)?.request?.data == avatar }
        val account = launch<AccountActivity>().findViewById<ImageView>(R.id.ivLogo)
        // A new account screen loads the same avatar into its logo.
        idleUntil { (account.result as? SuccessResult)?.request?.data == avatar }
    }

    @Test
    fun settingsRowsOpenThePhonePasswordAndDeleteScreens() {
        val settings = launch<AccountSettingActivity>()
        row(settings, 3).performClick()
        // Row 3 opens phone editing, row 4 the password form and row 5 the account deletion page.
        assertEquals(LoginEditPhoneActivity::class.java.name, next(settings).component!!.className)
        row(settings, 4).performClick()
        next(settings).let {
            assertEquals(LoginRegisterForgetActivity::class.java.name, it.component!!.className)
            // Type 2 asks for the change-password form; LoginScreensTest uses 0 for register and 1
            // for forgot.
            assertEquals(2, it.getIntExtra(LoginRegisterForgetActivity.EXTRA_TYPE, -1))
        }
        row(settings, 5).performClick()
        assertEquals(AccountLogoutActivity::class.java.name, next(settings).component!!.className)
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndOpensLogin() {
        val settings = launch<AccountSettingActivity>()
        // Row 6 logs out, first asking in a confirm popup.
        row(settings, 6).performClick()
        var confirm = DevicePopConfirmBinding.bind(popup(settings)!!.popupImplView)
        assertEquals(settings.getString(R.string.account_confirm_logout), confirm.tvContent.text.toString())
        // Cancel only closes the popup; the session stays.
        confirm.tvCancle.performClick()
        assertNull(popup(settings))
        assertTrue(UserManager.loginInfo != null)

        row(settings, 6).performClick()
        confirm = DevicePopConfirmBinding.bind(popup(settings)!!.popupImplView)
        confirm.tvConfirm.performClick()
        // Confirm logs out on the server, so the local session clears asynchronously and must be
        // awaited.
        idleUntil { UserManager.loginInfo == null }
        val login = next(settings)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertTrue(settings.isFinishing)
        // signed out only: the account still logs in
        val again = LoginInputHolder().apply { setLoginMode(0); setPhone(user.account); setPassword("abc123") }
        // 200 shows the account still exists and its password still works.
        assertEquals(200, Net.loginRepository().userLogin(again).call().code)
    }

    @Test
    fun deleteAccountRemovesItFromTheServer() {
        val page = launch<AccountLogoutActivity>()
        // The deletion page shows the account about to be deleted.
        assertEquals(user.account, page.findViewById<TextView>(R.id.tvPhone).text.toString())
        page.findViewById<View>(R.id.slLogout).performClick()
        DevicePopConfirmBinding.bind(popup(page)!!.popupImplView).tvConfirm.performClick()
        idleUntil { UserManager.loginInfo == null }
        assertEquals(page.getString(R.string.log_out_success), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, next(page).component!!.className)
        val login = LoginInputHolder().apply { setLoginMode(0); setPhone(user.account); setPassword("abc123") }
        // The same login now gets 306 instead of 200, as does an old phone after a phone change.
        assertEquals(306, Net.loginRepository().userLogin(login).call().code)
    }
}
