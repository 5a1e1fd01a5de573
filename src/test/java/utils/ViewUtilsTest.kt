/*
 * Checks ToastUtil's resource and text forms, from the main thread and from a worker thread, and
 * checks initStatusBar on an AppCompatActivity. Toasts are read through Robolectric's ShadowToast,
 * and the status bar through the activity's window and its decor view flags.
 */
package utils

import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.net.util.ToastUtil
import com.weldalix.energy.common.base.BaseApplication
import com.weldalix.jallarel.R
import host.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ui.initStatusBar

/** Toasts from view models (no context at hand) and the screens' transparent status bar with dark icons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ViewUtilsTest {
    private val app = startApp()

    @Test
    fun viewModelToastsShowInEveryCallFormAndFromAnyThread() {
        ToastUtil.showToastResourceFor(R.string.app_name)
        // app_name resolves to "Power Station" in this app's resources.
        assertEquals("Power Station", ShadowToast.getTextOfLatestToast())
        ToastUtil.showToastFor("saved")
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        val worker = Thread { ToastUtil.showToastResourceFor(R.string.app_name) }
        worker.start()
        worker.join()
        // The worker's toast only appears once the main looper is idled, so ToastUtil must hand it
        // to the main thread rather than show it on the worker.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Power Station", ShadowToast.getTextOfLatestToast())
        // Three toasts in all confirm that the worker's call added one and that none of the three
        // calls was dropped.
        assertEquals(3, ShadowToast.shownToastCount())
    }

    @Test
    fun statusBarIsTransparentWithDarkIcons() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        screen.initStatusBar()
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons on the status bar. The flag is
        // deprecated, hence the suppression on the check below.
        assertEquals(Color.TRANSPARENT, screen.window.statusBarColor)
        @Suppress("DEPRECATION")
        assertTrue(screen.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }
}
