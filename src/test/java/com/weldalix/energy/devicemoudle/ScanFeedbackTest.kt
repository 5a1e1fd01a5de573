/*
 * Drives the device module's QR scanner and feedback form under Robolectric. Each test starts the
 * app and opens screens through open, which records their controllers; closeAll destroys those
 * controllers after the test. The scanner tests grant or refuse the camera permission, click
 * views, and read the result code, result intent and toasts that the shadows record. The feedback
 * test fills in the form and follows the intents the screen records into the scanner and the
 * picture gallery. It then polls with waitFor until the picked image has been compressed and
 * loaded into the grid.
 */
package com.weldalix.energy.devicemoudle

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.camera.core.TorchState
import com.elvishew.xlog.XLog
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.weldalix.energy.devicemoudle.view.DeviceFeedbackActivity
import com.weldalix.energy.devicemoudle.view.DeviceScanActivity
import com.weldalix.energy.devicemoudle.view.FeedbackImageAdapter
import host.camera.BackCamera
import host.startApp
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The QR scanner (camera permission, torch, decoded text back to the caller) and the feedback form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanFeedbackTest {
    private lateinit var app: Application
    /**
     * Every controller built by open is kept here in order, so closeAll can take each one down
     * even when an assertion fails partway through.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        app = startApp()
        // The log library is set up before any screen is opened.
        XLog.init()
    }

    /** The gallery's double-tap guard is a static clock mark: each test starts and leaves it as a fresh process has it. */
    @Before
    @After
    fun freshTapGuard() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    @Test
    fun withTheCameraTheScannerTogglesTheTorchAndReturnsTheDecodedText() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = open(DeviceScanActivity::class.java)
        // The helper exists only once the camera permission is held; the refusal test asserts that
        // it stays null.
        val helper = scan.captureHelper!!
        val camera = BackCamera().apply { attachTo(helper) }

        // The bottom view switches the torch, so two clicks must turn it on and back off, as read
        // from the attached camera's torch state.
        scan.mBinding.tvBottom.performClick()
        assertEquals(TorchState.ON, camera.torch.value)
        scan.mBinding.tvBottom.performClick()
        assertEquals(TorchState.OFF, camera.torch.value)

        // Feeding a decoded text through the helper should end the screen with RESULT_OK and the
        // text under CameraScan.SCAN_RESULT; idle lets the posted delivery run first.
        camera.show(helper, "PS2024A0001")
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("PS2024A0001", shadowOf(scan).resultIntent.getStringExtra(CameraScan.SCAN_RESULT))
        assertTrue(scan.isFinishing)

        // Leaving by the back view without a scan leaves the result at RESULT_CANCELED.
        val other = open(DeviceScanActivity::class.java)
        other.mBinding.ivLeft.performClick()
        assertTrue(other.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
    }

    @Test
    fun withoutTheCameraTheScannerSaysSoAndCloses() {
        // refused once: the system may ask again, so only the toast
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val refused = deny()
        assertNull(refused.captureHelper)
        assertEquals(app.getString(R.string.device_open_carem), ShadowToast.getTextOfLatestToast())
        assertTrue(refused.isFinishing)
        assertNull(shadowOf(refused).nextStartedActivity)

        // refused for good: the app's settings page opens as well
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        val never = deny()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(never).nextStartedActivity.action)
        assertTrue(never.isFinishing)
    }

    private fun deny(): DeviceScanActivity {
        val scan = open(DeviceScanActivity::class.java)
        // no camera yet: the torch button does nothing
        scan.mBinding.tvBottom.performClick()
        // The screen asked for the permission while it was being set up; the shadow keeps that
        // request so its code can be answered below.
        val request = shadowOf(scan).lastRequestedPermission
        // Cleared so that the later nextStartedActivity check sees only what the denial starts.
        shadowOf(scan).clearNextStartedActivities()
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Robolectric shows no system dialog, so the denial is handed to the screen directly, with
        // the same request code and permissions.
        scan.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        return scan
    }

    @Test
    @Config(qualifiers = "w400dp-h900dp")
    fun feedbackTakesTheFormOpensTheScannerAndShowsPickedImagesAfterTheAddCell() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val feedback = open(DeviceFeedbackActivity::class.java)
        idle()
        with(feedback.mBinding) {
            itemSn.setText("PS2024A0001")
            itemTitle.setText("Torch")
            itemContent.setText("The torch stays off")
            assertEquals("PS2024A0001", itemSn.text.toString())
            assertEquals(app.getString(R.string.device_feedback), includeTop.tvTitle.text)
            ivAdd.performClick()
        }
        // The add button hands off to the library's CaptureActivity; Robolectric only records the
        // intent and starts nothing.
        assertEquals(CaptureActivity::class.java.name, shadowOf(feedback).nextStartedActivity.component!!.className)

        // the add cell opens the library's gallery; it lists nothing here, so the picture is ticked in it
        val grid = feedback.mBinding.recyclerView
        val adapter = grid.adapter as FeedbackImageAdapter
        // Before any pick, the grid holds a single entry: the add cell at position 0, which is
        // tapped below.
        assertEquals(listOf(""), adapter.data)
        // the gallery ignores a second tap within 600 ms of the first since boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The gallery is built from the intent the feedback screen recorded, since nothing else
        // starts it.
        val gallery = open(PictureSelectorSupporterActivity::class.java, shadowOf(feedback).nextStartedActivity)
        idle()
        val picture = File(app.cacheDir, "leak.png")
        // A real 480x360 PNG is written so that the pick leads to a file that can be decoded and
        // compressed.
        ImageIO.write(BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB), "png", picture)
        val fragment = gallery.supportFragmentManager.fragments.filterIsInstance<PictureCommonFragment>().first()
        fragment.confirmSelect(LocalMedia.generateLocalMedia(gallery, picture.path), false)
        // Tapping the gallery's complete button sends the ticked picture back to the feedback
        // screen.
        gallery.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()

        // The result arrives through work off the main thread, so the test polls until the picked
        // image sits after the add cell.
        waitFor { adapter.data.size == 2 }
        val compressed = adapter.data[1]
        // A path that differs from the source, with bytes in the file, shows that the grid holds a
        // compressed copy rather than the picked file.
        assertNotEquals(picture.path, compressed)
        assertTrue(File(compressed).length() > 0)
        // The thumbnail loads asynchronously, so the test also waits for its drawable.
        waitFor { (grid.findViewHolderForAdapterPosition(1)?.itemView as? android.widget.ImageView)?.drawable != null }
    }

    /** Activities run to resumed, and destroyed after the test (the scanner releases its camera then). */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Runs after every test, pausing, stopping and destroying each opened screen in the order it
     * was opened.
     */
    @After
    fun closeAll() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done every 20 ms for up to 10 s of wall time. It runs the main looper between tries so
     * results posted from other threads get delivered, and fails with "timed out" at the deadline.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }
}
