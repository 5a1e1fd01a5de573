/*
 * Drives BleManager the way the screens do against a PowerStation that records every frame it
 * receives, and checks both the events posted on EventBus and those recorded frames. Three
 * subscriber methods put every CommandEvent, BleManagerEvent and DeviceDataBean into one shared
 * list. await, live and standby poll that list while advancing the Robolectric main looper, so
 * each wait ends on the first matching event or fails at its timeout. setUp registers and switches
 * the station on before any test connects, and tearDown drops the connection so the next test
 * starts unconnected.
 */
package app.ble

import android.Manifest
import android.app.Application
import android.os.Looper
import app.device2.ByteConverter
import ble.event.BleManagerEvent
import ble.event.CommandEvent
import com.elvishew.xlog.XLog
import com.weldalix.energy.devicemoudle.data.entity.DeviceDataBean
import com.weldalix.energy.devicemoudle.data.entity.RealTimeBean
import host.device.PowerStation
import host.startApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** BleManager / CommandManager against the power-station stand-in, called as the screens call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleCoreTest {
    private val app = startApp()
    private val station = PowerStation("A1B2C3D4E5F6")
    /**
     * A copy-on-write list, so the filtering in await works on a snapshot even if an event is
     * added while it runs.
     */
    private val events = CopyOnWriteArrayList<Any>()

    /**
     * EventBus finds these three methods by their parameter types once setUp registers this
     * instance, so only these three event types reach the list.
     */
    @Subscribe fun on(e: CommandEvent) { events.add(e) }
    @Subscribe fun on(e: BleManagerEvent) { events.add(e) }
    @Subscribe fun on(e: DeviceDataBean) { events.add(e) }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        XLog.init()
        EventBus.getDefault().register(this)
        station.switchOn()
    }

    @After
    fun tearDown() {
        // Disconnecting and clearing the shared connection keeps a later test's requestDeviceInfo
        // or requestStatus off this test's link; unregistering stops later posts from landing in
        // this instance's list.
        BleManager.disconnect()
        BleManager.connection = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * The list is checked before each wait, so an event already collected returns at once. Each
     * round idles 100 ms of looper time and sleeps 20 ms of real time. The deadline is wall-clock,
     * so the default 30 s allows at most about 250 rounds before assertTrue fails with "no " plus
     * what.
     */
    private inline fun <reified T> await(what: String, seconds: Long = 30, pick: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            events.filterIsInstance<T>().firstOrNull(pick)?.let { return it }
            assertTrue("no $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun live(pick: (RealTimeBean) -> Boolean): RealTimeBean {
        events.clear()
        // Clearing first means only a poll that arrives after this call can match; the !! holds
        // because pick only returns true for a non-null bean.
        return await<CommandEvent>("live data") { e -> e.realTimeBean?.let(pick) == true }.realTimeBean!!
    }

    private fun connect() {
        BleManager.connect(app, station.device, true)
        await<CommandEvent>("Connected") { it.bleMsg == "Connected" }
    }

    @Test
    fun scanFindsTheStationBySnInItsRecord() {
        BleManager.startScan()
        // Scan results come in batches, so this waits for the first batch holding the station's
        // address and then picks that one result out of it.
        val found = await<BleManagerEvent>("batch") { e -> e.results.orEmpty().any { it.device.address == station.address } }
        val result = found.results!!.first { it.device.address == station.address }
        // The station's sn must appear in the hex of the raw scan record.
        assertTrue(ByteConverter.byteToHex(result.scanRecord?.bytes).contains(station.sn))
        BleManager.stopScan()
    }

    @Test
    fun connectThenLiveDataEveryPollAndDeviceInfo() {
        connect()
        // The first live poll after connecting, whatever it holds; the asserts below check its
        // parsed fields against the station's starting registers.
        val first = live { true }
        assertEquals(station.address, first.deviceId)
        assertEquals(76, first.batteryLevel)
        assertEquals(76, first.batteryLevel)
        assertEquals(125, first.remainingTime)
        assertEquals(45, first.dcInputPower)
        assertEquals(10, ByteConverter.firstByte(first.usbAPower!!).toInt())
        assertEquals(-20, ByteConverter.firstChannel(first.typeCPower!!))
        assertEquals(18, ByteConverter.secondByte(first.typeCPower!!).toInt())
        assertEquals(30, first.acOutputPower)
        assertEquals(2, first.state1?.flashlightMode)
        assertEquals(2, first.state1?.chargeType)
        assertEquals(1, first.state1?.flashIndex)
        // The station keeps each frame it received, so the poll request can be checked as sent
        // text, including its CR LF ending.
        assertTrue(station.frames.contains(":0103001C0018C8\r\n"))

        station.battery = 75
        station.registers[0x1C + 10] = 0x0300 // state1 low word: PD1 error 3
        // Both changes are made before waiting (the register index is 0x1C + 10 = 38), so the poll
        // that reports 75 was read after both.
        val next = live { it.batteryLevel == 75 }
        assertEquals(3, next.state1?.pd1)
        // The errorMap is taken from the last CommandEvent carrying that same bean, since other
        // events may follow it in the list.
        assertEquals(mapOf("PD1" to 3), (events.last { it is CommandEvent && it.realTimeBean == next } as CommandEvent).errorMap)

        // as the main screen asks for the firmware version on each scan batch until it has one
        val end = System.currentTimeMillis() + 30000
        // Asks for device info every 300 ms of looper time until a DeviceDataBean arrives or 30 s
        // pass; the await after the loop then fails with "no device info" if none came.
        while (events.none { it is DeviceDataBean } && System.currentTimeMillis() < end) {
            BleManager.connection?.requestDeviceInfo(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        val info = await<DeviceDataBean>("device info") { true }
        assertEquals(listOf(1, 2, 1, 0, 1, 5), with(info) {
            listOf(softwareLocation, equipmentType, hardwareHighVersion, hardwareLowVersion, softHighVersion, softLowVersion)
        })
        assertEquals(station.address, info.address)
        assertTrue(station.frames.contains(":010303000003F6\r\n"))
    }

    /**
     * Unlike live, this sends a status request itself each round, then idles 500 ms. It returns
     * the first CommandEvent whose deviceTime and acTime both match, and events is cleared first
     * so older times cannot match.
     */
    private fun standby(device: Int, ac: Int): CommandEvent {
        events.clear()
        val end = System.currentTimeMillis() + 30000
        while (true) {
            // the settings screen polls the times every 500 ms
            BleManager.requestStatus()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
            events.filterIsInstance<CommandEvent>().firstOrNull { it.deviceTime == device && it.acTime == ac }?.let { return it }
            assertTrue("no standby times $device/$ac", System.currentTimeMillis() < end)
        }
    }

    @Test
    fun standbyTimesReadAndWrittenAndEveryWriteShowsInTheNextLiveData() {
        connect()
        // The station starts with a device standby of 30 and an AC standby of 5, and the event
        // carries the station's address.
        assertEquals(station.address, standby(30, 5).address)
        assertTrue(station.frames.contains(":010301070002F2\r\n"))
        BleManager.writeStandbyTime(60)
        BleManager.writeAcStandbyTime(10)
        // Both writes must show up in a later status read as 60 and 10.
        standby(60, 10)
        assertTrue(station.frames.contains(":01100107000102003CA8\r\n"))

        // Each setter from here on is checked by waiting for the live poll whose state1 or state3
        // shows the new value; where asserted, the matching output power then reads 0.
        BleManager.setOutputInterface(0)
        assertEquals(0, live { it.state1?.outputSwitch == 0 }.usbAPower)
        assertTrue(station.frames.contains(":011001000001020000EB\r\n"))
        BleManager.setFlashlight(4)
        live { it.state1?.flashlightMode == 4 }
        BleManager.setAmbientLight(0)
        live { it.state1?.ambientLight == 0 }
        BleManager.setAmbientBreath(2)
        live { it.state1?.flashIndex == 2 }
        BleManager.setDcOutput(0)
        assertEquals(0, live { it.state1?.dcSwitch == 0 }.dcOutputPower)
        BleManager.setAc(0)
        assertEquals(0, live { it.state1?.acSwitch == 0 }.acOutputPower)
        BleManager.setAcHz(1)
        assertEquals(0, live { it.state3?.acStatus == 1 }.outputPower)
        BleManager.setAmbientColor(7) // the colour is not reported back
        // The colour has no live-data field, so two fresh polls are waited through before the
        // station's register 0x103 is read directly.
        live { true }
        live { true }
        assertEquals(7, station.registers[0x103])
    }

    @Test
    fun switchedOffGivesDisconnectedAndReconnectGivesConnected() {
        connect()
        live { true }
        station.switchOff()
        // Switching the station off must produce a Disconnected event carrying its address.
        assertEquals(station.address, await<CommandEvent>("Disconnected") { it.bleMsg == "Disconnected" }.address)
        station.switchOn()
        // Cleared so the Connected event from the first connect cannot end the wait after
        // reconnect.
        events.clear()
        BleManager.reconnect(app)
        await<CommandEvent>("Connected") { it.bleMsg == "Connected" }
        assertEquals(station.address, live { true }.deviceId)
    }

    @Test
    fun shortOrMalformedRegistersParseToNothing() {
        // 40 hex characters plus 56 zeros make 96 characters, that is 48 bytes; with "DE" appended
        // the parse still returns a bean that keeps the previous bean's deviceId.
        val regs = "004C007D005A003A002D0A00EC12000C001E032F" + "0".repeat(56)
        val prev = RealTimeBean("C0:FF:EE:00:00:01")
        assertEquals(prev.deviceId, RealTimeBean.parse(regs + "DE", prev)?.deviceId)
        // Dropping one character leaves 95, an odd count, and a 'G' is not hex; both give null, as
        // does a null string.
        assertNull(RealTimeBean.parse(regs.dropLast(1), prev))
        assertNull(RealTimeBean.parse(regs.replaceFirst('C', 'G'), prev))
        assertNull(RealTimeBean.parse(null, prev))
        // "01020100" is only four bytes, short of the six device-info values read in the connect
        // test, and gives null.
        assertNull(DeviceDataBean.fromHexString("01020100", DeviceDataBean()))
    }
}
