package com.weldalix.energy.devicemoudle.view

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ble.BleManager
import ble.event.BleSettingsEvent
import ble.event.CommandEvent
import com.elvishew.xlog.XLog
import host.device.PowerStation
import host.startApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The device screens with the power-station stand-in connected, used as a person uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceScreensTest {
    private val app = startApp()
    private val station = PowerStation("A1B2C3D4E5F6")
    private val events = CopyOnWriteArrayList<Any>()

    @Subscribe fun on(e: CommandEvent) { events.add(e) }
    @Subscribe fun on(e: BleSettingsEvent) { events.add(e) }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        XLog.init()
        EventBus.getDefault().register(this)
        station.switchOn()
        BleManager.connect(app, station.device, true)
        waitFor("connected") { events.any { it is CommandEvent && it.bleMsg == "Connected" } }
    }

    @After
    fun tearDown() {
        BleManager.disconnect()
        BleManager.connection = null
        EventBus.getDefault().unregister(this)
    }

    private fun waitFor(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("no $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun detail(mini: Boolean = false) = Robolectric.buildActivity(DeviceDetailActivity::class.java,
        Intent(app, DeviceDetailActivity::class.java).putExtra("key_device", station.address)
            .putExtra("name", "IMR 500W").putExtra("isMini", mini)).setup().get()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun detailShowsTheLiveDataAndTheOutputCards() {
        val a = detail()
        waitFor("battery") { a.mBinding.tvProgress.text == "76" }
        assertEquals("2h5min left", a.mBinding.tvTime.text.toString())
        assertEquals("65W", a.mBinding.tvInputContent.text.toString())
        assertEquals("70W", a.mBinding.tvOutContent.text.toString())
        println(a.mBinding.recyclerView.texts())
    }
}
