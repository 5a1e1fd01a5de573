package com.weldalix.jallarel.main

import android.Manifest
import android.app.Application
import android.os.Looper
import java.time.Duration
import app.ble.BleManager
import app.ble2.BaseState
import ble.event.BleManagerEvent
import ble.event.CommandEvent
import host.device.PowerStation
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Shadows.shadowOf
import app.device.MainBean
import app.device.UserUnbindingRequestBean
import app.device.UserUpdateRequestBean
import app.net.Net
import app.net.NetTestApp
import app.repository.MainRepository
import backend.BackendServer
import com.weldalix.jallarel.R
import com.weldalix.jallarel.main.model.MainViewModel
import host.startApp
import j7.MainApiFactory
import j7.MainModule
import j7.MainRepositoryFactory
import j7.MainServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The main screen's view model against the backend stand-in, called as the screen calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class MainViewModelTest {
    private val app: Application = startApp()

    private fun viewModel(baseUrl: String = Net.backend.baseUrl): MainViewModel {
        val repo: MainRepository = MainModule().let {
            MainRepositoryFactory.create(it, MainApiFactory.create(it, MainServiceFactory.create(it, Net.client(baseUrl))), Net.io)
        }
        return MainViewModel(app, repo)
    }

    /** Runs the main looper, its clock too, until [done] holds. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun MainViewModel.names() = state.value.bleList.map { if (it.itemType == 0) "+" else it.name }

    private fun MainViewModel.awaitNames(vararg names: String?) = await { names() == names.toList() }

    /** A device of its own for each test, as a QR code would carry its SN. */
    private fun newDevice(name: String, sn: String = "%012X".format(System.nanoTime() and 0xFFFFFFFFFFFF),
                          mac: String = "C0:5E:00:00:00:${sn.takeLast(2)}"): String {
        Net.backend.addDevice(BackendServer.Device(sn, "uuid-$sn", mac, 1, "PS", "H1", "1.0", name))
        return sn
    }

    @Test
    fun noDeviceGivesTheAddCardOnlyAndAScannedSnIsBoundAndListed() {
        Net.signUp()
        val vm = viewModel()
        vm.loadUserList()
        vm.awaitNames("+")
        vm.queryDevice(newDevice("Camp"))
        vm.awaitNames("Camp", "+")
        assertEquals(app.getString(R.string.main_bind_success), ShadowToast.getTextOfLatestToast())
        assertEquals(true, vm.state.value.bleList.first().isCurrent)
    }

    @Test
    fun renameShowsAtOnceAndUnbindDropsTheCard() {
        Net.signUp()
        val vm = viewModel()
        vm.queryDevice(newDevice("One"))
        vm.awaitNames("One", "+")
        vm.queryDevice(newDevice("Two"))
        vm.awaitNames("One", "Two", "+")
        val shown = vm.state.value
        val two = shown.bleList[1].remoteBean!!
        vm.editUser(UserUpdateRequestBean(uuid = two.uuid, mac = two.mac, name = "Garage"), two.mac)
        vm.awaitNames("One", "Garage", "+")
        // a new state, which the screen collects
        assertNotEquals(shown, vm.state.value)
        assertEquals(app.getString(R.string.main_edit_success), ShadowToast.getTextOfLatestToast())

        val one: MainBean = vm.state.value.bleList[0]
        vm.unbindDevice(UserUnbindingRequestBean(one.remoteBean?.uuid, one.remoteBean?.mac, one.remoteBean?.sn), one)
        vm.awaitNames("Garage", "+")
        // the server has both changes
        viewModel().apply { loadUserList() }.awaitNames("Garage", "+")
    }

    @Test
    fun scanMatchesCardsBySnInTheRecordAndTheCurrentCardConnects() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val events = CopyOnWriteArrayList<Any>()
        val listener = object {
            @Subscribe fun on(e: BleManagerEvent) { events.add(e) }
            @Subscribe fun on(e: CommandEvent) { events.add(e) }
        }
        EventBus.getDefault().register(listener)
        val station = PowerStation("%012X".format(System.nanoTime() and 0xFFFFFFFFFFFF), "C0:5E:11:22:33:44").apply { switchOn() }
        Net.signUp()
        val vm = viewModel()
        vm.queryDevice(newDevice("Near", station.sn, station.address))
        vm.awaitNames("Near", "+")
        vm.queryDevice(newDevice("Away"))
        vm.awaitNames("Near", "Away", "+")
        val (near, away) = vm.state.value.bleList

        vm.handleViewAction(BaseState.EmptyState)
        // the scan batch goes to the view model, as the screen hands it on
        await { events.any { it is BleManagerEvent } }
        vm.handleScanResults(events.filterIsInstance<BleManagerEvent>().first().results!!)
        assertEquals(listOf(station.address, null), listOf(near.device?.address, away.device?.address))
        await { events.any { it is CommandEvent && it.address == station.address && it.realTimeBean?.soc == station.battery } }
        BleManager.stopScan()
        EventBus.getDefault().unregister(listener)
    }

    @Test
    fun offlineStartShowsTheCachedListOfTheSameUserOnly() {
        Net.signUp()
        viewModel().apply { queryDevice(newDevice("Cabin")) }.awaitNames("Cabin", "+")

        val offline = "http://127.0.0.1:1/"
        viewModel(offline).apply { loadUserList() }.awaitNames("Cabin", "+")

        Net.signUp()
        val toasts = ShadowToast.shownToastCount()
        val other = viewModel(offline)
        other.loadUserList()
        await { ShadowToast.shownToastCount() > toasts }
        assertEquals(listOf("+"), other.names())
    }
}
