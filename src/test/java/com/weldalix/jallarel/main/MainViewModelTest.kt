/*
 * Drives MainViewModel against the backend at Net.backend.baseUrl, through a repository that
 * mainRepository builds, and checks the card list in state.bleList. Tests register devices with
 * newDevice, sign up a fresh user with Net.signUp and hand SNs to queryDevice. They then poll with
 * await, which also runs the main looper's clock, until names() reads as expected.
 */
package com.weldalix.jallarel.main

import android.Manifest
import android.app.Application
import app.ble.BleManager
import app.ble2.BaseState
import ble.event.BleManagerEvent
import host.device.PowerStation
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Shadows.shadowOf
import app.net.Net
import app.net.NetTestApp
import com.weldalix.jallarel.main.model.MainViewModel
import host.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The rules under the main screen's view model, called as the screen calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class MainViewModelTest {
    private val app: Application = startApp()

    /**
     * A test can point the repository at another address through baseUrl. The default is the
     * backend where newDevice registers devices.
     */
    private fun viewModel(baseUrl: String = Net.backend.baseUrl) = MainViewModel(app, mainRepository(Net.client(baseUrl)))

    /**
     * The add card (itemType 0) is written as "+", so a list reads like ["Near", "Away", "+"].
     */
    private fun MainViewModel.names() = state.value.bleList.map { if (it.itemType == 0) "+" else it.name }

    private fun MainViewModel.awaitNames(vararg names: String?) = await { names() == names.toList() }

    @Test
    fun aScanResultMatchesTheCardWhoseSnItsRecordCarries() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val events = CopyOnWriteArrayList<Any>()
        // Collects every BleManagerEvent from the default EventBus. A copy-on-write list lets
        // events be added while the test reads it.
        val listener = object {
            @Subscribe fun on(e: BleManagerEvent) { events.add(e) }
        }
        EventBus.getDefault().register(listener)
        // Near is registered with the station's own SN and address, so its card matches what the
        // station carries. Away gets a fresh SN and a MAC built from it that no station has.
        val station = PowerStation(newSn(), "C0:5E:11:22:33:44").apply { switchOn() }
        Net.signUp()
        val vm = viewModel()
        vm.queryDevice(newDevice("Near", station.sn, station.address))
        vm.awaitNames("Near", "+")
        vm.queryDevice(newDevice("Away"))
        vm.awaitNames("Near", "Away", "+")
        // The two card objects are kept, so the assertion below sees what handleScanResults set on
        // them.
        val (near, away) = vm.state.value.bleList

        vm.handleViewAction(BaseState.EmptyState)
        // the scan batch goes to the view model, as the screen hands it on
        await { events.any { it is BleManagerEvent } }
        vm.handleScanResults(events.filterIsInstance<BleManagerEvent>().first().results!!)
        // Only Near gets a device, and that device has the station's address. Away's device stays
        // null.
        assertEquals(listOf(station.address, null), listOf(near.device?.address, away.device?.address))
        // Stopping the scan and unregistering the listener keep this test's events away from later
        // tests.
        BleManager.stopScan()
        EventBus.getDefault().unregister(listener)
    }

    @Test
    fun theCachedListIsNotShownToAnotherUser() {
        Net.signUp()
        viewModel().apply { queryDevice(newDevice("Cabin")) }.awaitNames("Cabin", "+")

        Net.signUp()
        val toasts = ShadowToast.shownToastCount()
        val offline = viewModel("http://127.0.0.1:1/")
        offline.loadUserList()
        await { ShadowToast.shownToastCount() > toasts }
        // The first user's Cabin must not appear for the second user; only the add card is left.
        assertEquals(listOf("+"), offline.names())
    }
}
