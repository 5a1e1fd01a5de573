// Stand-in for the power station: a BLE peripheral behind Robolectric's Bluetooth shadows that keeps its registers and answers each Modbus-ASCII frame written to c304 with one notification on c306.
package host.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PowerStation(val sn: String, val address: String = "C0:FF:EE:00:00:01") {
    companion object {
        val SERVICE: UUID = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000c304-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000c306-0000-1000-8000-00805f9b34fb")
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        fun lrc(bytes: ByteArray): Int = -bytes.sumOf { it.toInt() and 0xFF } and 0xFF
    }

    /** Holding registers written by the app: 0x100 USB output, 0x101 flashlight 0-4, 0x102 ambient light,
     * 0x103 colour 1-9, 0x104 flash 0-2, 0x105 DC, 0x106 AC, 0x107/0x108 standby minutes, 0x109 AC Hz. */
    val registers = ConcurrentHashMap(mapOf(0x100 to 1, 0x101 to 2, 0x102 to 1, 0x103 to 1, 0x104 to 1,
        0x105 to 1, 0x106 to 1, 0x107 to 30, 0x108 to 5, 0x109 to 0))
    // What the station measures; a port reports its watts only while its switch is on.
    var battery = 76
    var remainingMinutes = 125
    var chargeMinutes = 90
    var usbA = intArrayOf(10, 0)
    var typeC = intArrayOf(-20, 18) // negative: input watts
    var dcOut = 12
    var acOut = 30
    var dcIn = 45
    var chargeType = 2
    var info = byteArrayOf(1, 2, 1, 0, 1, 5) // sw location, type, hw hi/lo, sw hi/lo
    var iap = false
    val firmware = ByteArrayOutputStream()
    val frames = CopyOnWriteArrayList<String>()
    /** Writes to lose unanswered, as on a lossy link. */
    var lose = 0

    var isOn = false
        private set
    private var gatt: BluetoothGatt? = null
    private var pending: BluetoothGatt? = null
    private val main = Handler(Looper.getMainLooper())
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    val device: BluetoothDevice by lazy { adapter.getRemoteDevice(address) }

    /** Powers on: advertises service a002 with the SN's bytes and accepts connections. */
    fun switchOn() {
        isOn = true
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val sn = sn.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val adv = byteArrayOf(2, 1, 6, 3, 3, 0x02, 0xA0.toByte(), (sn.size + 3).toByte(), 0xFF.toByte(), 0x59, 0) + sn
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, adv) as ScanRecord
        Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
            .addScanResult(ScanResult(device, record, -50, System.nanoTime()))
        Shadow.extract<ShadowBluetoothDevice>(device).setGattConnectionInterceptor { accept(it) }
        pending?.let { pending = null; accept(it) }
    }

    /** Powers off: the link drops and connection attempts wait until it is switched on again. */
    fun switchOff() {
        isOn = false
        gatt?.let { gatt = null; Shadow.extract<ShadowBluetoothGatt>(it).notifyDisconnection(address) }
    }

    private fun accept(g: BluetoothGatt) {
        if (!isOn) {
            pending = g
            return
        }
        val shadow = Shadow.extract<ShadowBluetoothGatt>(g)
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE))
        val notify = BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ)
        notify.addDescriptor(BluetoothGattDescriptor(CCCD,
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        shadow.setGattCallback(Link(shadow.gattCallback, notify))
        gatt = g
        main.post { if (gatt === g) shadow.notifyConnection(address) }
    }

    /** One frame in (":" + hex + LRC + CRLF as ASCII), one frame out. */
    fun answer(frame: String): String {
        frames.add(frame)
        val body = frame.trim().removePrefix(":")
        val bytes = body.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val fc = bytes[1].toInt()
        // A frame with a bad LRC or no leading colon gets an exception reply (the function code
        // with 0x80 set, and exception code 3). A Modbus ASCII device that finds a checksum error
        // sends no reply at all.
        if (!frame.startsWith(":") || lrc(bytes.copyOf(bytes.size - 1)) != (bytes.last().toInt() and 0xFF)) {
            return reply(byteArrayOf(1, (fc or 0x80).toByte(), 3))
        }
        // Frames are answered whatever slave address they carry, and reads reply from address 1. A
        // Modbus device answers only frames sent to its own address, and answers none sent to
        // broadcast address 0.
        val reg = word(bytes, 2)
        val count = word(bytes, 4)
        if (fc == 3) {
            val data = if (reg == 0x300) info else ByteArray(count * 2) { (read(reg + it / 2) shr (if (it % 2 == 0) 8 else 0)).toByte() }
            return reply(byteArrayOf(1, 3, data.size.toByte()) + data)
        }
        val data = bytes.copyOfRange(7, bytes.size - 1)
        when (reg) {
            // each command restarts the station (1: into its boot loader, 2: into the new firmware) after it answers
            0x300 -> { iap = data[0].toInt() == 1; main.postDelayed({ switchOff(); switchOn() }, 100) }
            0x304 -> firmware.reset()
            0x307 -> firmware.write(data, 2, data.size - 2)
            else -> for (i in 0 until count) registers[reg + i] = word(data, i * 2)
        }
        return reply(bytes.copyOfRange(0, 6))
    }

    private fun read(reg: Int): Int {
        fun on(r: Int) = (registers[r] ?: 0) != 0
        fun port(r: Int, w: Int) = if (on(r)) w and 0xFF else 0
        return when (reg - 0x1C) {
            0 -> battery
            1 -> remainingMinutes
            2 -> chargeMinutes
            3 -> (if (on(0x100)) usbA.sum() + typeC.filter { it > 0 }.sum() else 0) +
                (if (on(0x105)) dcOut else 0) + (if (on(0x106)) acOut else 0)
            4 -> dcIn
            5 -> port(0x100, usbA[0]) shl 8 or port(0x100, usbA[1])
            6 -> (if (typeC[0] < 0) typeC[0] and 0xFF else port(0x100, typeC[0])) shl 8 or
                (if (typeC[1] < 0) typeC[1] and 0xFF else port(0x100, typeC[1]))
            7 -> if (on(0x105)) dcOut else 0
            8 -> if (on(0x106)) acOut else 0
            9 -> (registers[0x100] ?: 0) or ((registers[0x105] ?: 0) shl 1) or ((registers[0x106] ?: 0) shl 2) or
                ((registers[0x102] ?: 0) shl 3) or ((registers[0x101] ?: 0) shl 4) or (chargeType shl 7) or
                ((registers[0x104] ?: 0) shl 9)
            13 -> (registers[0x109] ?: 0) shl 1
            else -> registers[reg] ?: 0
        }
    }

    private fun word(b: ByteArray, i: Int) = (b[i].toInt() and 0xFF) shl 8 or (b[i + 1].toInt() and 0xFF)

    private fun reply(bytes: ByteArray): String =
        ":" + (bytes + lrc(bytes).toByte()).joinToString("") { "%02X".format(it) } + "\r\n"

    /** The app's GATT callback, with each write to c304 answered by a notification on c306. */
    private inner class Link(val app: BluetoothGattCallback, val notify: BluetoothGattCharacteristic) : BluetoothGattCallback() {
        /**
         * Replies reach the app whether or not it has enabled notifications by writing the c306
         * descriptor. A peripheral that follows the Bluetooth standard notifies only after that
         * write.
         */
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            // queued before the app hears of the write, so replies keep the order of the writes
            if (c.uuid == WRITE && isOn && lose-- <= 0) answer(String(c.value, Charsets.US_ASCII)).let { out ->
                main.post { if (gatt === g) app.onCharacteristicChanged(g, notify, out.toByteArray()) }
            }
            app.onCharacteristicWrite(g, c, status)
        }
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt === g) gatt = null
            app.onConnectionStateChange(g, status, newState)
        }
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
        override fun onDescriptorRead(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(g, d, status, value)
        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(g, c, value, status)
        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) =
            app.onCharacteristicChanged(g, c, value)
        override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(g, rssi, status)
        override fun onPhyUpdate(g: BluetoothGatt, tx: Int, rx: Int, status: Int) = app.onPhyUpdate(g, tx, rx, status)
        override fun onReliableWriteCompleted(g: BluetoothGatt, status: Int) = app.onReliableWriteCompleted(g, status)
    }
}
