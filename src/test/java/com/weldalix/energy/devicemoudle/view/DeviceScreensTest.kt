/*
 * Runs the device detail and settings screens against a PowerStation reached through BleManager,
 * then checks both the views and the station's registers. setUp grants the Bluetooth permissions,
 * subscribes the test to EventBus, switches the station on and connects, then waits for a
 * Connected CommandEvent. tearDown destroys the opened screens, disconnects, clears the shared
 * connection and unsubscribes, in that order. Replies come back through other threads, so every
 * check after a tap goes through waitFor, which both polls and advances the main looper. Helpers
 * find cards by title, popups by type and rows by position among the views laid out on a 1600dp
 * tall screen.
 */
package com.weldalix.energy.devicemoudle.view

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ble.BleManager
import ble.event.BleSettingsEvent
import ble.event.CommandEvent
import com.elvishew.xlog.XLog
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DeviceItemOutInterfaceBinding
import com.weldalix.energy.devicemoudle.databinding.DeviceItemSettingBinding
import com.weldalix.energy.devicemoudle.databinding.DeviceItemSettingListEditBinding
import com.weldalix.energy.devicemoudle.databinding.DeviceLayoutDeviceCardSwitchBinding
import com.weldalix.energy.devicemoudle.databinding.DeviceLayoutDeviceCardSwitchDoubleBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePickerviewCustomTimeBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePopAmbientBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePopConfirmBinding
import com.weldalix.energy.devicemoudle.view.adapter.DeviceItemAdapter
import com.weldalix.energy.devicemoudle.view.adapter.OutLightAdapter
import com.weldalix.energy.devicemoudle.view.pop.AmbientLightPopup
import com.lxj.xpopup.core.CenterPopupView
import host.device.PowerStation
import host.startApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Device card grid, settings and their popups, with the power-station stand-in connected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1600dp")
class DeviceScreensTest {
    private val app = startApp()
    private val station = PowerStation("A1B2C3D4E5F6")
    /**
     * A copy-on-write list, so adds from subscriber calls do not disturb a scan running inside
     * waitFor.
     */
    private val events = CopyOnWriteArrayList<Any>()
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Registered in setUp, these record every CommandEvent and BleSettingsEvent posted during the
     * test; the connection wait and the settings test look them up.
     */
    @Subscribe fun on(e: CommandEvent) { events.add(e) }
    @Subscribe fun on(e: BleSettingsEvent) { events.add(e) }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        XLog.init()
        EventBus.getDefault().register(this)
        station.switchOn()
        BleManager.connect(app, station.device, true)
        // Tests begin only after BleManager reports the link through a CommandEvent whose bleMsg
        // is Connected.
        waitFor("connected") { events.any { it is CommandEvent && it.bleMsg == "Connected" } }
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        BleManager.disconnect()
        // Clearing the shared connection makes each test's connect start from none.
        BleManager.connection = null
        EventBus.getDefault().unregister(this)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Polls for up to 20 s of wall time. Each round moves the main looper's clock on by 100 ms
        // so delayed tasks run, then sleeps so other threads can progress; at the deadline it
        // fails naming what was awaited.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            assertTrue("no $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /**
     * key_device picks the station and name goes in as an extra; the screen is returned only once
     * live data is shown.
     */
    private fun detail() = open(DeviceDetailActivity::class.java, Intent(app, DeviceDetailActivity::class.java)
        .putExtra("key_device", station.address).putExtra("name", "IMR 500W"))
        .also { a ->
            val cards = a.mBinding.recyclerView.adapter as DeviceItemAdapter
            val first = cards.data // the cards of live data are diffed off the main thread
            // tvProgress shows the station's battery, 76 until a test changes it; the cards must
            // also have been replaced by a new list.
            waitFor("live data") { a.mBinding.tvProgress.text == "76" && cards.data !== first }
        }

    private fun RecyclerView.rows(): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Double cards contain slSplash, so dropping those leaves the single cards, which are bound
     * and picked by their title text.
     */
    private fun single(a: DeviceDetailActivity, title: String) = a.mBinding.recyclerView.rows()
        .filter { it.findViewById<View>(R.id.slSplash) == null }
        .map { DeviceLayoutDeviceCardSwitchBinding.bind(it) }.first { it.tvName.text == title }

    /**
     * The first row that is a binding of the double card layout, which holds the flashlight and
     * ambient light halves.
     */
    private fun double(a: DeviceDetailActivity) = a.mBinding.recyclerView.rows()
        .firstNotNullOf { DataBindingUtil.getBinding<DeviceLayoutDeviceCardSwitchDoubleBinding>(it) }

    /** Name -> watts text of the ports shown in a card, "*" after the ones lit. */
    private fun ports(frame: ViewGroup) = (frame.getChildAt(0) as RecyclerView).rows()
        .map { DeviceItemOutInterfaceBinding.bind(it) }
        .associate { it.nameText.text.toString() to it.wattText.text.toString() + if (it.cbIcon.isChecked) "*" else "" }

    /**
     * The icon resource ids the light adapter holds, one per mode; grey variants mark modes that
     * are off.
     */
    private fun lights(frame: ViewGroup) = ((frame.getChildAt(0) as RecyclerView).adapter as OutLightAdapter).data

    /**
     * Popups are added to the window's decor view, so the last child of the given type is the
     * newest one.
     */
    private inline fun <reified T : View> Activity.popup(): T =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<T>().last()

    @Test
    fun detailShowsTheLiveDataAndEveryCardOfBothTabs() {
        val a = detail()
        assertEquals("2h5min left", a.mBinding.tvTime.text.toString())
        assertEquals("65W", a.mBinding.tvInputContent.text.toString())
        assertEquals("70W", a.mBinding.tvOutContent.text.toString())
        assertEquals(View.VISIBLE, a.mBinding.groupConnected.visibility)
        val usb = single(a, "USB output")
        assertTrue(usb.ivSwitch.isChecked)
        assertEquals(mapOf("USB-A1" to "10 W*", "USB-A2" to "0 W", "USB-C1" to "0 W", "USB-C2" to "18 W*"), ports(usb.flContent))
        val lamps = double(a)
        assertEquals("Flashlight", lamps.doubleNameText.text)
        // Only the second flashlight mode is lit; the other modes show their grey icons.
        assertEquals(listOf(R.mipmap.device_icon_full_sun_grey, R.mipmap.divice_icon_unfull_sun, R.mipmap.device_icon_sos_grey,
            R.mipmap.device_icon_baoshan_grey), lights(lamps.doubleContentFrame))
        assertEquals(listOf(R.mipmap.device_icon_ambient), lights(lamps.doubleContentFrame1))
        assertEquals(View.GONE, lamps.normalShadowLayout.visibility)
        assertEquals(mapOf("DC" to "12 W*"), ports(single(a, "DC output").flContent))
        val ac = single(a, "AC")
        assertEquals(View.VISIBLE, ac.clAc.visibility)
        assertEquals("30 W", ac.tvAcWatt.text)
        assertEquals(listOf("50Hz", "60Hz"), listOf(ac.tvAcHz1.text, ac.tvAcHz2.text))
        // The selected frequency is drawn in COMMON_FFF; the next test checks that 60Hz takes this
        // colour after a tap.
        assertEquals(a.getColor(com.weldalix.energy.common.R.color.COMMON_FFF), ac.tvAcHz1.currentTextColor)

        a.mBinding.slLeftSwitch.performClick() // the input tab
        assertEquals("1h30min Full", a.mBinding.tvTime.text.toString())
        assertEquals(mapOf("TYPE-C1" to "20 W*", "TYPE-C2" to "0 W"), ports(single(a, "TYPE-C input").flContent))
        val dcIn = single(a, "DC input")
        assertEquals(mapOf("Solar" to "45 W*"), ports(dcIn.flContent))
        assertTrue(dcIn.ivSwitch.isChecked)
        // The right switch returns to the output tab and its remaining time.
        a.mBinding.slRightSwitch.performClick()
        assertEquals("2h5min left", a.mBinding.tvTime.text.toString())
    }

    @Test
    fun eachCardWritesToTheDeviceAndShowsItsNewState() {
        val a = detail()
        // Each tap sends a write. The wait needs both the station's register and the redrawn card,
        // so a view changed only locally does not pass.
        single(a, "DC output").ivSwitch.performClick()
        waitFor("DC off") { station.registers[0x105] == 0 && ports(single(a, "DC output").flContent) == mapOf("DC" to "0 W") }
        assertFalse(single(a, "DC output").ivSwitch.isChecked)
        single(a, "AC").tvAcHz2.performClick()
        waitFor("60 Hz") { station.registers[0x109] == 1 && single(a, "AC").tvAcHz2.currentTextColor == a.getColor(com.weldalix.energy.common.R.color.COMMON_FFF) }
        single(a, "AC").ivSwitch.performClick()
        waitFor("AC off") { station.registers[0x106] == 0 && !single(a, "AC").ivSwitch.isChecked }
        single(a, "USB output").ivSwitch.performClick()
        waitFor("USB off") { station.registers[0x100] == 0 && ports(single(a, "USB output").flContent)["USB-A1"] == "0 W" }

        ((double(a).doubleContentFrame.getChildAt(0) as RecyclerView).rows()[3]).performClick()
        waitFor("SOS mode") { station.registers[0x101] == 4 && lights(double(a).doubleContentFrame)[3] == R.mipmap.device_icon_baoshan }
        double(a).doubleSwitch.performClick()
        waitFor("flashlight off") { station.registers[0x101] == 0 && !double(a).doubleSwitch.isChecked }

        ((double(a).doubleContentFrame1.getChildAt(0) as RecyclerView).rows()[0]).performClick()
        // Tapping the ambient light icon opens its popup, where the colour and flash rows write
        // further registers.
        val popup = a.popup<AmbientLightPopup>()
        val pop = DevicePopAmbientBinding.bind(popup.popupImplView)
        pop.recyclerView.rows()[3].performClick()
        // Here colour row 3 is stored as 4, while flash row 2, below, is stored as 2.
        waitFor("colour 4") { station.registers[0x103] == 4 }
        pop.flashRecycler.rows()[2].findViewById<View>(R.id.slCircle)!!.performClick()
        waitFor("fast breathing") { station.registers[0x104] == 2 && popup.flashIndex == 2 }
        popup.dismiss()
        // The ambient switch then turns the light off, after which the icon list holds only the
        // grey variant.
        double(a).doubleSwitch1.performClick()
        waitFor("ambient off") { station.registers[0x102] == 0 && lights(double(a).doubleContentFrame1) == listOf(R.mipmap.device_icon_ambient_grey) }
    }

    @Test
    fun goneDeviceShowsTheOfflineViewAndATapReconnects() {
        val a = detail()
        // Switching the station off must bring up the offline view and hide the connected group.
        station.switchOff()
        waitFor("offline view") { a.mBinding.flLeave.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, a.mBinding.groupConnected.visibility)
        station.switchOn()
        // Changing the battery to 75 lets the reconnect be told apart from the old reading of 76.
        station.battery = 75
        // Tapping the offline view reconnects; the wait passes only when the new battery value
        // arrives.
        a.mBinding.flLeave.performClick()
        waitFor("online again") { a.mBinding.tvProgress.text == "75" }
        assertEquals(View.GONE, a.mBinding.flLeave.visibility)
        assertEquals(View.VISIBLE, a.mBinding.groupConnected.visibility)
    }

    private fun settings() = open(DeviceSettingActivity::class.java, Intent(app, DeviceSettingActivity::class.java)
        .putExtra("key_device", station.address))

    /**
     * The holder is null, and !! fails, when the row at that position is not laid out.
     */
    private fun row(s: DeviceSettingActivity, i: Int) = s.binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView

    private fun content(s: DeviceSettingActivity, i: Int) = DeviceItemSettingBinding.bind(row(s, i)).contentText.text.toString()

    /** Taps a row and opens the form it asks for. */
    private fun form(s: DeviceSettingActivity, i: Int): Pair<Intent, DeviceSettingItemActivity> {
        row(s, i).performClick()
        // The row starts the form for a result, so the intent is taken from the shadow and the
        // form is built here by hand.
        val started = shadowOf(s).nextStartedActivityForResult.intent
        return started to open(DeviceSettingItemActivity::class.java, started)
    }

    /**
     * Sends a down, two moves and an up at x = 50, all with the same timestamp, moving the pointer
     * from y = 200 up by dy in two equal steps.
     */
    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 200f - dy / 2, MotionEvent.ACTION_MOVE to 200f - dy,
            MotionEvent.ACTION_UP to 200f - dy).forEach { (action, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        }
    }

    @Test
    fun standbyTimesAreReadAndThePickedTimeIsWritten() {
        val s = settings()
        // Rows 3 and 4 show the two standby times read from the station.
        waitFor("standby times") { content(s, 3) == "30min" && content(s, 4) == "5min" }
        val (request, item) = form(s, 3)
        // The form receives the current value, 30, in the time extra, and its picker opens at 0 h
        // 30 min.
        assertEquals(30, request.getIntExtra("time", 0))
        assertEquals("Standby time", item.binding.includeTop.tvTitle.text)
        val picker = DevicePickerviewCustomTimeBinding.bind((item.binding.recyclerView.rows()[0] as ViewGroup).getChildAt(0))
        assertEquals(listOf(0, 30), listOf(picker.hour.currentItem, picker.min.currentItem))
        drag(picker.hour, 36 * app.resources.displayMetrics.density) // one hour on
        assertEquals(1, picker.hour.currentItem)
        // The first button confirms the picked time and sets the form's result.
        item.binding.slFirst.performClick()
        // The result is handed back to the settings screen by hand, together with the request it
        // answers.
        shadowOf(s).receiveResult(request, shadowOf(item).resultCode, shadowOf(item).resultIntent)
        // 1 h 30 min is written as 90 and shown as 1h30min.
        waitFor("90 minutes written") { station.registers[0x107] == 90 && content(s, 3) == "1h30min" }
        // The other standby value is left as read, 5.
        assertEquals(5, station.registers[0x108])
    }

    @Test
    fun renameUnbindAndFirmwareRowsSendTheirRequests() {
        val s = settings()
        // Row 1 opens the text form used for the name.
        val (_, item) = form(s, 1)
        DeviceItemSettingListEditBinding.bind(item.binding.recyclerView.rows()[0]).etContent.setText("Camp box")
        // The third button saves: the form finishes, and a BleSettingsEvent carrying the new name
        // is posted.
        item.binding.slThird.performClick()
        assertTrue(item.isFinishing)
        assertTrue(events.contains(BleSettingsEvent(station.address, "Camp box")))

        // Row 6 posts an update request instead of opening a form.
        row(s, 6).performClick()
        assertTrue(events.contains(BleSettingsEvent(station.address, isUpdate = true)))

        // Unbinding goes through a confirm popup: no event is posted until its confirm button is
        // tapped, after which the settings screen finishes.
        s.binding.slBottom.performClick()
        val confirm = DevicePopConfirmBinding.bind(s.popup<CenterPopupView>().popupImplView)
        assertEquals("Unbind this device?", confirm.tvContent.text)
        assertFalse(events.contains(BleSettingsEvent(station.address)))
        confirm.tvConfirm.performClick()
        assertTrue(events.contains(BleSettingsEvent(station.address)))
        assertTrue(s.isFinishing)
    }
}
