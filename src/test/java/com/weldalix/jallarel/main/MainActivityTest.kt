/*
 * Exercises MainActivity's device banner under Robolectric for a signed-up user, with bluetooth
 * scan and connect granted and devices bound through the main repository. Devices come from
 * newDevice or a PowerStation and are bound by uuid; launch sets net.baseUrl before starting the
 * activity, so one test can start it against an unreachable address. Helpers turn the banner
 * adapter into names, with + for the add card, and find the item view of the page shown, whose
 * views the tests wait on with await. tearDown stops the BleManager scan and drops its connection.
 */
package com.weldalix.jallarel.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ble.BleManager
import app.device.UserBindingRequestBean
import app.net.Net
import app.net.call
import ble.event.BleSettingsEvent
import com.king.zxing.CameraScan
import com.weldalix.energy.devicemoudle.view.DeviceDetailActivity
import com.weldalix.energy.devicemoudle.view.DeviceFeedbackActivity
import com.weldalix.energy.devicemoudle.view.DeviceScanActivity
import com.weldalix.jallarel.R
import com.weldalix.jallarel.account.view.AccountActivity
import com.weldalix.jallarel.main.data.entity.UserListResultBean
import com.weldalix.jallarel.main.model.MainViewModel
import com.weldalix.jallarel.main.view.MainActivity
import com.weldalix.jallarel.main.view.adapter.MainCardAdapter
import com.weldalix.jallarel.update.view.DeviceUpdateActivity
import host.device.PowerStation
import host.startApp
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen as the app starts it, against the backend and power-station stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var app: Application
    /**
     * Built on first use, after setUp has started the app and signed up.
     */
    private val repo by lazy { mainRepository() }

    @Before
    fun setUp() {
        app = startApp()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        Net.signUp()
    }

    @After
    fun tearDown() {
        // the scanner and the link outlive the activity, as in the app
        BleManager.stopScan()
        BleManager.connection = null
    }

    /**
     * Binds the device whose uuid is uuid-<sn> and requires the server's 200.
     */
    private fun bind(sn: String) = assertEquals(200, repo.userBinding(UserBindingRequestBean(uuid = "uuid-$sn")).call().code)

    private fun launch(baseUrl: String = Net.backend.baseUrl): MainActivity {
        // Set on each launch, so a test can start the activity against another address.
        System.setProperty("net.baseUrl", baseUrl)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val MainActivity.banner get() = mBinding.banner1

    /** The cards on the banner: the device names, "+" for the add card. */
    private fun MainActivity.cards() = (banner.adapter as MainCardAdapter).let { a ->
        (0 until a.realCount).map { a.getData(it)!!.let { card -> if (card.itemType == 0) "+" else card.name } }
    }

    /** The page the banner shows. */
    private fun MainActivity.page(): View? =
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem)?.itemView

    /**
     * Null until the shown page is bound.
     */
    private fun MainActivity.shown(id: Int) = page()?.findViewById<TextView>(id)

    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun boundDevicesShowAsCardsThenTheAddCardAndACardOrTheAccountOrFeedbackButtonOpensItsScreen() {
        val sn = newDevice("Camp", mac = "C0:5E:00:00:02:01")
        bind(sn)
        val activity = launch()
        // Cards and name are awaited together because the banner binds after the list arrives.
        await { activity.cards() == listOf("Camp", "+") && activity.shown(R.id.tvName)?.text == "Camp" }
        // not near the phone: offline
        assertEquals(View.VISIBLE, activity.shown(R.id.tvLeave)!!.visibility)

        // Tapping a device card opens its details with its mac as the device key and its name.
        activity.page()!!.performClick()
        activity.started().run {
            assertEquals(DeviceDetailActivity::class.java.name, component?.className)
            assertEquals("C0:5E:00:00:02:01", getStringExtra(DeviceDetailActivity.EXTRA_DEVICE_KEY))
            assertEquals("Camp", getStringExtra("name"))
        }
        activity.mBinding.ivMine.performClick()
        assertEquals(AccountActivity::class.java.name, activity.started().component?.className)
        activity.mBinding.ivMessage.performClick()
        assertEquals(DeviceFeedbackActivity::class.java.name, activity.started().component?.className)
    }

    @Test
    fun theAddCardOpensTheScanAndTheScannedSnIsBoundAndListed() {
        val activity = launch()
        // With no bound devices, the only card shows the no-device name.
        await { activity.shown(R.id.tvName)?.text == app.getString(R.string.main_no_device) }
        assertEquals(listOf("+"), activity.cards())
        // The add icon and a tap on the add card both open the scanner.
        activity.mBinding.ivAdd.performClick()
        assertEquals(DeviceScanActivity::class.java.name, activity.started().component?.className)
        activity.page()!!.performClick()
        val scan = activity.started()
        assertEquals(DeviceScanActivity::class.java.name, scan.component?.className)

        // The scan result carries the sn newDevice returned; binding it adds its card and toasts
        // success.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, newDevice("Cabin")))
        await { activity.cards() == listOf("Cabin", "+") && activity.shown(R.id.tvName)?.text == "Cabin" }
        assertEquals(app.getString(R.string.main_bind_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNearbyDeviceShowsItsLiveDataAndGoesOfflineWhenItLeaves() {
        // The switched-on station can be reached for live data; the second device is bound without
        // one.
        val station = PowerStation(newSn(), "C0:5E:11:22:33:55").apply { switchOn() }
        bind(newDevice("Near", station.sn, station.address))
        bind(newDevice("Away"))
        val activity = launch()
        // Waits until the first card shows a live value from the station.
        await { activity.shown(R.id.tvProgress)?.text == "76" }
        assertEquals(View.GONE, activity.shown(R.id.tvLeave)!!.visibility)
        val text = listOf(R.id.tvTime, R.id.tvOutput, R.id.tvInput).map { activity.shown(it)!!.text.toString() }
        // The time, output and input texts come from the values the station reports.
        assertEquals(listOf("2h5min left", "Output 70W", "Input 65W"), text)
        // asked for until it comes
        await { (activity.banner.adapter as MainCardAdapter).getData(0)?.version == "1.5" }

        // Switched off, the station drops out and the card shows the leave label again.
        station.switchOff()
        await { activity.shown(R.id.tvLeave)?.visibility == View.VISIBLE }
        // Moves to the second card without animation; that device never had a station.
        activity.banner.setCurrentItem(activity.banner.currentItem + 1, false)
        await { activity.shown(R.id.tvName)?.text == "Away" }
        assertEquals(View.VISIBLE, activity.shown(R.id.tvLeave)!!.visibility)
    }

    @Test
    fun renameUnbindAndUpdateFromTheDeviceScreens() {
        val sn = newDevice("Camp", mac = "C0:5E:00:00:03:01")
        bind(sn)
        val activity = launch()
        await { activity.cards() == listOf("Camp", "+") }

        // A settings event with a new name renames both the card and the server's record.
        EventBus.getDefault().post(BleSettingsEvent("C0:5E:00:00:03:01", deviceName = "Garage"))
        await { activity.shown(R.id.tvName)?.text == "Garage" }
        assertEquals("Garage", repo.userList().call().result!!.single().name)

        // isUpdate opens the update screen, passing the card's data as a parcel keyed by its class
        // name.
        EventBus.getDefault().post(BleSettingsEvent("C0:5E:00:00:03:01", isUpdate = true))
        activity.started().run {
            assertEquals(DeviceUpdateActivity::class.java.name, component?.className)
            assertEquals(sn, getParcelableExtra<UserListResultBean>(UserListResultBean::class.java.name)?.sn)
        }

        // An event with neither a name nor the update flag unbinds the device: its card goes and
        // the server list is empty.
        EventBus.getDefault().post(BleSettingsEvent("C0:5E:00:00:03:01"))
        await { activity.cards() == listOf("+") }
        assertEquals(0, repo.userList().call().result!!.size)
    }

    @Test
    fun offlineStartShowsTheCachedList() {
        bind(newDevice("Cabin"))
        // an earlier start, online, cached the list
        MainViewModel(app, repo).run {
            loadUserList()
            await { state.value.bleList.size == 2 }
        }
        // Port 1 on loopback refuses connections, so the list shown must come from the cache.
        val activity = launch("http://127.0.0.1:1/")
        await { activity.cards() == listOf("Cabin", "+") }
    }
}
