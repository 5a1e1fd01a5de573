/*
 * Opens DeviceUpdateActivity for a card of a PowerStation and checks the update offer, the chunked
 * transfer, and recovery from lost chunks and dropped links. setUp points the net.baseUrl property
 * at a fresh BackendServer, registers the test on EventBus and switches the station on. Tests that
 * need a live link call connect before the update starts, and tearDown closes the screen, drops
 * the BLE link and stops the server. Results are read from the screen's views, from the texts that
 * on records after each progress event, and from the station's frames, firmware and iap.
 */
package com.weldalix.jallarel.update

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ble.BleManager
import app.update.model.UpgradeInfo
import backend.BackendServer
import ble.event.CommandEvent
import com.tencent.mmkv.MMKV
import com.weldalix.energy.devicemoudle.R as DeviceR
import com.weldalix.energy.devicemoudle.data.entity.UpdateProgressBean
import com.weldalix.jallarel.R
import com.weldalix.jallarel.main.data.entity.UserListResultBean
import com.weldalix.jallarel.update.view.DeviceUpdateActivity
import com.weldalix.jallarel.update.view.UpdateStatusAdapter
import host.device.PowerStation
import host.startApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The firmware update screen against the backend stand-in (a newer firmware for H1/1) and the power-station stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceUpdateTest {
    private val app = startApp()
    private val station = PowerStation("A1B2C3D4E5F6")
    /**
     * 500 = 3 × 128 + 116, so the last chunk carries 12 padding bytes. updated() expects those 12
     * bytes as zeros after the file on the station.
     */
    private val file = ByteArray(500) { (it * 7 + 3).toByte() } // four chunks, the last one padded
    /**
     * Port 0 lets the system pick a free port. JUnit makes a new instance for each test, so each
     * test gets its own backend and address.
     */
    private val backend = BackendServer().apply { addFirmware("H1", 1, "1.1", file) }.start()
    private val shown = CopyOnWriteArrayList<String>()
    /**
     * Runs after a progress event has been recorded.
     * aStalledTransferRestartsAndADisconnectReconnects sets it to inject faults.
     */
    private var onProgress: (UpdateProgressBean) -> Unit = {}
    private lateinit var screen: ActivityController<DeviceUpdateActivity>
    private val activity get() = screen.get()

    /** The screen's text after each progress event, read after the screen has handled it. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    fun on(e: UpdateProgressBean) {
        // In EventBus, priority -1 delivers this after subscribers of the default priority 0 on
        // the same thread mode. That is why tvVersion already holds the screen's new text here.
        shown.add(activity.binding.tvVersion.text.toString())
        onProgress(e)
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // Set before any screen opens, so requests built from this property reach this test's
        // backend.
        System.setProperty("net.baseUrl", backend.baseUrl)
        // The default bus outlives the test instance, so tearDown must unregister this subscriber.
        EventBus.getDefault().register(this)
        station.switchOn()
    }

    @After
    fun tearDown() {
        // Some tests destroy the screen themselves, so it is only torn down while it is still
        // alive.
        if (!activity.isDestroyed) screen.pause().stop().destroy()
        BleManager.disconnect()
        // Clearing the connection makes the next test's connect wait for its own link rather than
        // find this one ready.
        BleManager.connection = null
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    /**
     * Each pass advances the main looper by 100 ms and sleeps 20 ms of real time, so that both
     * posted work and other threads can progress. A timeout fails with an assertion that names
     * what was awaited.
     */
    private fun until(what: String, seconds: Long = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("no $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun connect() {
        BleManager.connect(app, station.device, true)
        until("connection") { BleManager.connection?.isReady == true }
    }

    /** Opens the screen as the main screen does, for the card of the station with firmware [fw]. */
    private fun open(fw: String) {
        // The station's MAC and SN, together with hw H1, type 1 and fw, select the card. The
        // backend offers 1.1 only when it is newer than fw.
        val bean = UserListResultBean(mac = station.address, name = "PS 1", sn = station.sn, type = 1, hw = "H1", fw = fw)
        screen = Robolectric.buildActivity(DeviceUpdateActivity::class.java,
            Intent(app, DeviceUpdateActivity::class.java).putExtra(UserListResultBean::class.java.name, bean)).setup()
    }

    /**
     * The offer counts as shown once groupCanUpdate is visible.
     */
    private fun offered() = activity.binding.groupCanUpdate.visibility == View.VISIBLE

    private fun text(id: Int) = app.getString(id)

    /**
     * Builds the Modbus ASCII frame that announces the file size. Address 1 and function 0x10
     * write three registers from 0x0304, and the size sits high byte first. For example, 500 =
     * 0x01F4, giving ":0110030400030600 0001F40080" plus the LRC, without the space.
     */
    private fun startTransferFrame(size: Int): String {
        val b = byteArrayOf(1, 0x10, 3, 4, 0, 3, 6, 0, 0, (size shr 8).toByte(), size.toByte(), 0, 0x80.toByte())
        // Each byte becomes two upper-case hex digits. size.toByte() keeps only the low 8 bits.
        return ":" + (b + PowerStation.lrc(b).toByte()).joinToString("") { "%02X".format(it) } + "\r\n"
    }

    private fun updated() {
        // A finishing screen marks the end of the update. The limit is 60 s because the flow
        // includes a reconnect.
        until("the end of the update", 60) { activity.isFinishing }
        assertEquals(text(R.string.main_update_success), ShadowToast.getTextOfLatestToast())
        assertEquals("100%", activity.binding.tvVersion.text.toString()) // not taken for a lost link
        // One device_update_1 image per chunk, which makes four for the 500-byte file.
        assertEquals(List(4) { DeviceR.mipmap.device_update_1 }, (activity.binding.recyclerView.adapter as UpdateStatusAdapter).data)
        assertEquals((file + ByteArray(12)).toList(), station.firmware.toByteArray().toList())
        assertFalse(station.iap)
    }

    @Test
    fun showsTheDeviceAndOffersOnlyANewerFirmware() {
        open("1.0")
        until("the offer") { offered() }
        with(activity.binding) {
            assertEquals("PS 1", tvName.text.toString())
            assertEquals("SN:A1B2C3D4E5F6", tvSN.text.toString())
            assertEquals("H1_1.0", tvTip.text.toString())
            // The tag holds the UpgradeInfo that a click on slUpdate acts on.
            assertTrue((slUpdate.tag as UpgradeInfo).url!!.startsWith(backend.baseUrl))
        }
        // The first screen is destroyed before open replaces screen with a second one.
        screen.pause().stop().destroy()

        open("1.1")
        val end = System.currentTimeMillis() + 2000
        // Nothing newer exists for 1.1, so there is no event to wait for. until only runs the
        // looper for a fixed 2 s, and then the test expects no offer.
        until("the answer") { System.currentTimeMillis() > end }
        assertFalse(offered())
    }

    @Test
    fun updatesTheDeviceInChunks() {
        connect()
        open("1.0")
        until("the offer") { offered() }
        activity.binding.slUpdate.performClick()
        assertEquals(View.VISIBLE, activity.binding.groupUpdating.visibility)
        assertTrue(activity.binding.ivAnimation.animation != null)
        updated()
        // enter update mode, wait for the device to come back, then 4 chunks of 128 bytes for the 500 announced
        assertEquals(listOf(text(R.string.wait_reconnct), "25%", "50%", "75%", "100%"), shown.dropLast(1))
        // Only one frame writes 0x0100 to register 0x0300, even though the device comes back in
        // between.
        assertEquals(1, station.frames.count { it.startsWith(":011003000001020100") })
        assertEquals(listOf(startTransferFrame(500)), station.frames.filter { it.startsWith(":011003040003") })
        assertEquals(4, station.frames.count { it.startsWith(":01100307004100") })
        // trim drops the CRLF. 277 characters are ':' plus 138 bytes in hex (1 + 2 × 138), with
        // the LRC included.
        assertEquals(277, station.frames.first { it.startsWith(":01100307") }.trim().length)
        screen.pause().stop().destroy()
        // MMKV's decodeBool gives false both for a stored false and for a missing key, so this
        // checks only that no true is left.
        assertFalse(MMKV.defaultMMKV().decodeBool("isUpdate"))
    }

    @Test
    fun aFileOfWholeChunksGoesOutUnpadded() {
        connect()
        open("1.1")
        // The file is set and transferFile called directly, which skips the offer and the
        // download. With fw 1.1 no offer would come anyway.
        activity.viewModel.file = File(app.cacheDir, "update.bin").apply { writeBytes(ByteArray(256) { 1 }) }
        activity.viewModel.transferFile(station.address)
        until("the end of the transfer") { activity.isFinishing }
        // 256 = 2 × 128, so there are two steps of 50% and, unlike the 500-byte file, no padding
        // on the station.
        assertEquals(listOf("50%", "100%"), shown.dropLast(1))
        assertEquals(listOf(startTransferFrame(256)), station.frames.filter { it.startsWith(":011003040003") })
        assertEquals(ByteArray(256) { 1 }.toList(), station.firmware.toByteArray().toList())
    }

    @Test
    fun aDownloadTheServerRefusesIsShownAndNotTransferred() {
        connect()
        open("1.0")
        until("the offer") { offered() }
        // The backend has no file under this name, so the download gets its 404 answer.
        activity.binding.slUpdate.tag = UpgradeInfo(true, backend.baseUrl + "power/file/firmware-H1-1-gone.bin")
        activity.binding.slUpdate.performClick()
        val transfer = { station.frames.any { it.startsWith(":011003040003") } }
        // Waits until either the screen shows updataing after the device restarts or a transfer
        // frame has gone out.
        until("the resume after the device restarts") { activity.binding.tvVersion.text.toString() == text(R.string.updataing) || transfer() }
        val end = System.currentTimeMillis() + 2000
        // A further fixed 2 s gives a transfer every chance to start before the test asserts that
        // none did.
        until("a transfer") { System.currentTimeMillis() > end }
        assertTrue(shown.contains(app.getString(com.weldalix.albert.mvinet.R.string.error_download)))
        assertFalse(transfer())
    }

    @Test
    fun aResumeQueuedByAReconnectEndsWithTheScreen() {
        open("1.1")
        // The screen is already open when the link comes up, and it shows re_connect_success for
        // this link.
        connect()
        until("the reconnect") { activity.binding.tvVersion.text.toString() == text(R.string.re_connect_success) }
        activity.finish()
        screen.pause().stop().destroy()
        // Three seconds of looper time let any delayed work run. The text must be unchanged, so
        // nothing touched the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(text(R.string.re_connect_success), activity.binding.tvVersion.text.toString())
    }

    @Test
    fun aDisconnectSoonAfterTheReconnectKeepsTheResume() {
        connect()
        open("1.0")
        until("the offer") { offered() }
        activity.binding.slUpdate.performClick()
        until("the reconnect") { activity.binding.tvVersion.text.toString() == text(R.string.re_connect_success) }
        // as when the main screen's scan drops the link within the 2 s
        EventBus.getDefault().post(CommandEvent(address = station.address, bleMsg = "Disconnected"))
        updated()
    }

    @Test
    fun withoutTheDeviceNothingStarts() {
        open("1.0")
        until("the offer") { offered() }
        activity.binding.slUpdate.performClick()
        assertEquals(text(R.string.main_device_leave), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.groupUpdating.visibility)
        assertTrue(station.frames.isEmpty())
    }

    @Test
    fun aStalledTransferRestartsAndADisconnectReconnects() {
        connect()
        open("1.0")
        until("the offer") { offered() }
        // step makes each fault happen once. At 0, progress 1 sets station.lose; at 1, progress 2
        // switches the station off.
        var step = 0
        onProgress = {
            // the device loses the second chunk, and drops the link after the second chunk of the restart
            if (it.current == 1 && step == 0) { step = 1; station.lose = 1 }
            else if (it.current == 2 && step == 1) { step = 2; Handler(Looper.getMainLooper()).post { station.switchOff() } }
        }
        activity.binding.slUpdate.performClick()
        until("the disconnect") { step == 2 && activity.binding.tvVersion.text.toString() == text(R.string.re_device_disconnect) }
        // 25% shows twice because the transfer starts over from the first chunk after the stall.
        // The link drops at 50%.
        assertEquals(listOf(text(R.string.wait_reconnct), "25%", "25%", "50%"), shown)
        station.switchOn()
        updated()
        // There are three announcements: the first, the restart after the stall, and the one after
        // the reconnect.
        assertEquals(3, station.frames.count { it.startsWith(":011003040003") })
    }
}
