/*
 * Checks what the device detail screen renders from RealTimeBean readings when no device is
 * connected. Readings are posted on EventBus as a CommandEvent for one MAC, and show waits until
 * the card adapter has swapped in a new list. Helpers build the screen with the mini or normal
 * layout, make readings with most fields at zero, and read the laid-out rows with their port
 * names, watts and lit marks. Each test owns one controller, which tearDown destroys.
 */
package com.weldalix.energy.devicemoudle.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.net.idleUntil
import ble.event.CommandEvent
import com.weldalix.energy.devicemoudle.data.entity.RealTimeBean
import com.weldalix.energy.devicemoudle.data.entity.State1Bean
import com.weldalix.energy.devicemoudle.data.entity.State3Bean
import com.weldalix.energy.devicemoudle.databinding.DeviceItemOutInterfaceBinding
import com.weldalix.energy.devicemoudle.databinding.DeviceLayoutDeviceCardSwitchBinding
import com.weldalix.energy.devicemoudle.databinding.DeviceLayoutDeviceCardSwitchDoubleBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePopBleStatusBinding
import com.weldalix.energy.devicemoudle.view.adapter.DeviceItemAdapter
import com.weldalix.energy.devicemoudle.view.pop.DeviceBleStatusPopup
import entity.DeviceStatusBean
import host.startApp
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** What the detail screen makes of one real-time reading: time text, lit ports, mini and normal cards; its status dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1600dp")
class DeviceCardRulesTest {
    /**
     * Built per test instance, so the app is started afresh for every test.
     */
    private val app = startApp()
    /**
     * Readings carry this id, and show waits for new cards only when a reading's deviceId matches
     * it.
     */
    private val mac = "C0:FF:EE:00:00:09"
    private var controller: ActivityController<DeviceDetailActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * key_device ties the screen to mac, and isMini picks the mini card set that the second test
     * checks.
     */
    private fun detail(mini: Boolean) = Robolectric.buildActivity(DeviceDetailActivity::class.java,
        Intent(app, DeviceDetailActivity::class.java).putExtra("key_device", mac).putExtra("isMini", mini))
        .also { controller = it }.setup().get()

    /** Posts a reading; the screen diffs its new cards off the main thread, so this station's reading waits for them. */
    private fun DeviceDetailActivity.show(bean: RealTimeBean) {
        val cards = mBinding.recyclerView.adapter as DeviceItemAdapter
        // Kept by identity: the adapter gets a new list when the diff lands, so !== tells that the
        // cards were replaced.
        val before = cards.data
        EventBus.getDefault().post(CommandEvent(mac, realTimeBean = bean))
        // A reading for another station is not expected to change the cards, so only the
        // main-thread work already due is run.
        if (bean.deviceId == mac) idleUntil { cards.data !== before } else shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fields not named here get fixed values, so each test sets only what it checks; full becomes
     * the third State3Bean field.
     */
    private fun reading(id: String = mac, remaining: Int = 0, charge: Int = 0, dcIn: Int = 0, typeC: Int = 0, dcOut: Int = 0,
                        state1: State1Bean = State1Bean(), full: Int = 0) =
        RealTimeBean(id, 80, remaining, charge, 0, dcIn, 0, typeC, dcOut, 100, state1, null, State3Bean(0, 0, full))

    /**
     * Only laid-out children are returned, which is why the class asks for a 1600dp tall screen
     * that fits every card.
     */
    private fun RecyclerView.rows(): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Each card holds its ports in a RecyclerView, the frame's first child; the map goes from port
     * name to watt text, with "*" added when the port's icon is checked.
     */
    private fun ports(frame: ViewGroup) = (frame.getChildAt(0) as RecyclerView).rows()
        .map { DeviceItemOutInterfaceBinding.bind(it) }
        .associate { it.nameText.text.toString() to it.wattText.text.toString() + if (it.cbIcon.isChecked) "*" else "" }

    @Test
    fun timeTextFollowsTheTabTheInputAndFullCharge() {
        val a = detail(false)
        // remaining = 1530 shows as 1d1h: 1530 minutes is 25 h 30 min, and the text keeps only the
        // whole day and hour.
        a.show(reading(remaining = 1530, charge = 45))
        assertEquals("1d1h left", a.mBinding.tvTime.text.toString())
        a.show(reading(id = "C0:FF:EE:00:00:02", remaining = 20)) // another station's data is not shown
        assertEquals("1d1h left", a.mBinding.tvTime.text.toString())

        // The left switch selects the input tab; with no input power, the time reads Not charging
        // and the input total reads 0W.
        a.mBinding.slLeftSwitch.performClick()
        assertEquals("Not charging", a.mBinding.tvTime.text.toString())
        assertEquals("0W", a.mBinding.tvInputContent.text.toString())
        // Once dcIn brings 30 W in, the time shows charge = 45 as 45min Full.
        a.show(reading(charge = 45, dcIn = 30))
        assertEquals("45min Full", a.mBinding.tvTime.text.toString())
        // A full flag of 1 drops the time, leaving " Full" with its leading space.
        a.show(reading(charge = 45, dcIn = 30, full = 1))
        assertEquals(" Full", a.mBinding.tvTime.text.toString())
        // The second row is the DC input card. Its only port shows 30 W lit and is named No
        // charger while chargeType keeps its default; the mini test sets chargeType = 1 and gets
        // Charger.
        assertEquals(mapOf("No charger" to "30 W*"), ports(DeviceLayoutDeviceCardSwitchBinding.bind(a.mBinding.recyclerView.rows()[1]).flContent))
    }

    @Test
    fun miniShowsSixTypeCPortsAndTheAcCardWithTheAmbientLight() {
        val a = detail(true)
        // C1 takes 20 W in, C2 gives 5 W; on the mini the DC word holds C3 (7 W) and C4
        a.show(reading(typeC = 0xEC05, dcOut = 0x0700, state1 = State1Bean(acSwitch = 1, ambientLight = 1, chargeType = 1)))
        // The mini layout has just two output cards: one holding all six ports and one double
        // card.
        val cards = a.mBinding.recyclerView.rows()
        assertEquals(2, cards.size)
        assertEquals(mapOf("USB-A1" to "0 W", "USB-A2" to "0 W", "TYPE-C1" to "0 W", "TYPE-C2" to "5 W*", "TYPE-C3" to "7 W*",
            "TYPE-C4" to "0 W"), ports(DeviceLayoutDeviceCardSwitchBinding.bind(cards[0]).flContent))
        val double = DataBindingUtil.getBinding<DeviceLayoutDeviceCardSwitchDoubleBinding>(cards[1])!!
        // In the double card, the first named half is hidden and the normal layout is shown,
        // holding AC with its switch and watts beside the ambient light toggle.
        assertEquals(View.GONE, double.doubleNameText.visibility)
        assertEquals(View.VISIBLE, double.normalShadowLayout.visibility)
        assertEquals("AC", double.nameText.text)
        assertEquals(true, double.acSwitch.isChecked)
        assertEquals("100 W", double.acWattText.text)
        assertEquals("Ambient light", double.doubleNameText1.text)
        assertEquals(true, double.doubleSwitch1.isChecked)

        a.mBinding.slLeftSwitch.performClick()
        // On the input tab the same reading gives 20W in, shown on the TYPE-C1 port.
        assertEquals("20W", a.mBinding.tvInputContent.text.toString())
        val inputs = a.mBinding.recyclerView.rows().map { DeviceLayoutDeviceCardSwitchBinding.bind(it) }
        assertEquals(mapOf("TYPE-C1" to "20 W*"), ports(inputs[0].flContent))
        assertEquals(mapOf("Charger" to "0 W"), ports(inputs[1].flContent))
    }

    @Test
    fun statusDialogWithACancelTextShowsBothButtonsAndEachCloses() {
        val a = detail(false)
        var confirmed = 0
        // Each call shows a new popup with all four texts given; a confirm click increases
        // confirmed, and idle lets the popup attach.
        fun dialog() = DeviceBleStatusPopup.show(a, DeviceStatusBean("Leave", "Out of range", "Connect", "Later")) { confirmed++ }
            .also { shadowOf(Looper.getMainLooper()).idle() }
        var shown = dialog()
        val b = DevicePopBleStatusBinding.bind(shown.popupImplView)
        // With a cancel text given, the single button is hidden and the two-button group is shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.slButton.visibility, b.buttonGroup.visibility))
        assertEquals("Later" to "Connect", b.tvCancle.text.toString() to b.tvConfirm.text.toString())
        b.slCancle.performClick()
        // Cancel closes the popup without running the confirm callback; confirm, below, closes it
        // and runs the callback once.
        assertEquals(false to 0, shown.isShow to confirmed)
        shown = dialog()
        DevicePopBleStatusBinding.bind(shown.popupImplView).slConfirm.performClick()
        assertEquals(false to 1, shown.isShow to confirmed)
    }
}
