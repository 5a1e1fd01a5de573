/*
 * Talks to one BLE device through a write characteristic and a notify characteristic in one GATT
 * service. Requests are framed as ASCII text (':' + function code + hex payload + checksum + CR
 * LF) and replies arrive as notifications. Once the device is ready, a coroutine asks for
 * real-time data every 300 ms, and requestDeviceInfo, requestStatus and the write methods share
 * the same channel. State set when a request is sent picks the parser for the next reply: a
 * non-null deviceData, a non-null realTimeData, pendingCmd, or a responseHandler that takes every
 * notification. isPending holds off polling while another reply is awaited, and results are posted
 * on EventBus.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.device2.HexUtils
import ble.event.CommandEvent
import com.weldalix.energy.devicemoudle.data.entity.DeviceDataBean
import com.weldalix.energy.devicemoudle.data.entity.RealTimeBean
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.ble.BleManager
import com.elvishew.xlog.XLog
import java.util.UUID

/**
 * Every request method writes to the characteristic found by GattCallback, and every reply comes
 * back through the notification callback registered in initialize.
 */
class CommandManager(mContext: Context, private val device: BluetoothDevice?) :
    BleManager(mContext) {

    /**
     * Events take their address from this device, so a null device gives events with a null
     * address.
     */
    override fun getBluetoothDevice() = device
    /**
     * Non-null only from requestDeviceInfo until the next notification, which is then sent to the
     * device-info branch in initialize.
     */
    private var deviceData:DeviceDataBean? = null
    /**
     * Non-null while a real-time reply is awaited; handleResponse parses into it and then resets
     * it to null.
     */
    var realTimeData:RealTimeBean? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    var readJob: Job? = null
    /**
     * A new buffer is made for each incoming frame and cleared after parsing, so a reply must fit
     * in one notification.
     */
    private var receiveBuffer: StringBuilder? = null
    /**
     * While true, requestRealTimeData sends nothing, so polling pauses until a reply or resetState
     * clears it.
     */
    var isPending = false
    /**
     * When set, it receives every notification as hex and bypasses all other parsing.
     */
    var responseHandler: ((String) -> Unit)? = null
    /**
     * -1 means no status request is outstanding; requestStatus sets it to 0.
     */
    private var pendingCmd = -1

    companion object {
        val BLE_OTA: UUID = UUID.fromString("00001859-0000-1000-8000-00805f9b34fb")
        val BLE_SERVICE: UUID = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb")
        val CHARACTERISTIC_WRITE_UUID: UUID = UUID.fromString("0000c304-0000-1000-8000-00805f9b34fb")
        val CHARACTERISTIC_NOTIFY_UUID: UUID = UUID.fromString("0000c306-0000-1000-8000-00805f9b34fb")

        fun getServiceUuid(): UUID = BLE_SERVICE
    }

    /**
     * The caller has already cut the first seven bytes (14 hex digits) off the frame. The frame
     * does not say what kind of reply it is: a non-null realTimeData means real-time data,
     * otherwise it is treated as a status reply.
     */
    private fun handleResponse(response: String) {
        val buffer = receiveBuffer ?: return
        // Drops the last four hex digits (two bytes), so "41420D0A" becomes "4142". A response
        // shorter than four digits throws.
        val payload = response.substring(0, response.length - 4)
        buffer.append(payload)
        if (buffer.isEmpty()) return
        if (realTimeData != null) {
            // The bean created by requestRealTimeData is passed in to be filled, and the result
            // may be null, hence the safe calls below.
            val realTime = RealTimeBean.parse(HexUtils.hexToAscii(buffer.toString()), realTimeData)
            realTimeData = realTime
            // Keep only the modules that report a non-zero state
            val errorMap = mapOf(
                "USB1" to realTime?.state1?.usb1,
                "USB2" to realTime?.state1?.usb2,
                "PD1" to realTime?.state1?.pd1,
                "PD2" to realTime?.state1?.pd2,
                "PD3" to realTime?.state2?.pd3Error,
                "PD4" to realTime?.state2?.pd4Error,
                "DC" to realTime?.state2?.dcError,
                "AC" to realTime?.state2?.acError,
                "DCInput" to realTime?.state2?.dcInputError,
                "Wireless Charging" to realTime?.state2?.wirelessChargingError
            ).filter { it.value ?: 0 > 0 }.mapValues { it.value ?: 0 }.toMutableMap()
            EventBus.getDefault().post(
                CommandEvent(
                    address = bluetoothDevice?.address,
                    realTimeBean = realTime,
                    errorMap = errorMap
                )
            )
            // Clearing it lets the next poll tick send a new request. isPending is left unchanged
            // in this branch.
            realTimeData = null
        } else {
            val ascii = HexUtils.hexToAscii(buffer.toString())
            // Only requestStatus sets pendingCmd, so any other non-real-time reply just clears
            // isPending.
            if (pendingCmd != -1) {
                // The first eight ASCII characters are read as two 4-digit hex numbers. For
                // example, "001E0005" gives deviceTime = 30 and acTime = 5. Fewer characters, or
                // non-hex ones, throw.
                val deviceTime = ascii.substring(0, 4).toInt(16)
                val acTime = ascii.substring(4, 8).toInt(16)
                EventBus.getDefault().post(
                    CommandEvent(
                        address = bluetoothDevice?.address,
                        acTime = acTime,
                        deviceTime = deviceTime
                    )
                )
                pendingCmd = -1
            }
            isPending = false
        }
        receiveBuffer = null
    }


    /**
     * The payload hex is taken first, then the caller's list is changed: 3 and 1 are put in front
     * so the checksum covers them too, e.g. [28, 24] becomes [3, 1, 28, 24].
     */
    private fun sendReadCommand(commandData: MutableList<Int>) {
        // Nothing is sent while the stored isUpdate flag is true; during that time notifications
        // go to responseHandler.
        if (MMKV.defaultMMKV().decodeBool("isUpdate")) return
        val dataHex = HexUtils.intArrayToHex(commandData.toIntArray())
        commandData.add(0, 1)
        commandData.add(0, 3)
        val checksum = HexUtils.intArrayChecksum(commandData.toIntArray())
        // ':' + function code + payload + checksum, sent as ASCII hex and terminated by CR LF
        val commandHex = ":0103$dataHex$checksum"
        val asciiBytes = HexUtils.asciiToHex(commandHex) + "0D0A"
        val byteArray = HexUtils.hexToBytes(asciiBytes)
        XLog.d("readData:" + HexUtils.bytesToHex(byteArray.toTypedArray()))
        writeCharacteristic(writeCharacteristic, byteArray, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
    }

    /**
     * Uses the same framing as sendReadCommand but builds it from bytes; it also sets isPending
     * and drops any partial buffer before sending.
     */
    private fun sendReadCommandV2(commandData: MutableList<Byte>, isPendingOperation: Boolean = true) {
        if (MMKV.defaultMMKV().decodeBool("isUpdate")) return
        isPending = isPendingOperation
        receiveBuffer = null
        val dataHex = HexUtils.bytesToHex(commandData.toTypedArray())
        commandData.add(0, 1)
        commandData.add(0, 3)
        val checksum = HexUtils.bytesChecksum(commandData.toTypedArray())
        val commandHex = ":0103$dataHex$checksum"
        val asciiBytes = HexUtils.asciiToHex(commandHex) + "0D0A"
        val byteArray = HexUtils.hexToBytes(asciiBytes)
        XLog.i("readDataNew:" + HexUtils.bytesToHex(byteArray.toTypedArray()))
        writeCharacteristic(writeCharacteristic, byteArray, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
    }

    fun requestDeviceInfo(isPendingOperation: Boolean = true) {
        // A new DeviceDataBean routes the next notification to the device-info branch. With
        // isPendingOperation false, polling goes on while the reply is awaited.
        val commandData = mutableListOf<Byte>(3, 0, 0, 3)
        deviceData = DeviceDataBean()
        sendReadCommandV2(commandData, isPendingOperation)
    }

    fun requestStatus() {
        // Setting pendingCmd and isPending before sending stops polling and makes handleResponse
        // read the reply as deviceTime and acTime.
        pendingCmd = 0
        isPending = true
        sendReadCommand(mutableListOf(263, 2))
    }

    fun requestRealTimeData() {
        // The poll loop clears realTimeData before calling this, so on that path only isPending
        // decides whether a request is sent.
        if (realTimeData == null && !isPending) {
            val commandData = mutableListOf(28, 24)
            realTimeData = RealTimeBean(bluetoothDevice?.address)
            sendReadCommand(commandData)
        }
    }

    /**
     * Write frames start with ':0110' and add 1 and 16 to the end of the caller's list, for the
     * checksum only, after the payload hex has been taken. isPending stays true until a reply or
     * resetState clears it.
     */
    fun writeCommand(commandData: MutableList<Int>, byteIndex: Int = -1) {
        if (MMKV.defaultMMKV().decodeBool("isUpdate")) return
        isPending = true
        val dataHex = HexUtils.intArrayToHexPadded(commandData.toIntArray(), byteIndex)
        commandData.add(1)
        commandData.add(16)
        val checksum = HexUtils.intArrayChecksum(commandData.toIntArray())
        val commandHex = ":0110$dataHex$checksum"
        val asciiBytes = HexUtils.asciiToHex(commandHex) + "0D0A"
        val byteArray = HexUtils.hexToBytes(asciiBytes)
        XLog.i("writeData:" + HexUtils.bytesToHex(byteArray.toTypedArray()))
        writeCharacteristic(writeCharacteristic, byteArray, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
    }

    /**
     * Unlike writeCommand, this ignores the isUpdate flag. The callback stays installed after the
     * reply and gets every later notification until resetState removes it.
     */
    fun writeCommandWithCallback(commandData: MutableList<Byte>, callback: ((String) -> Unit)? = null) {
        isPending = true
        responseHandler = callback
        val dataHex = HexUtils.bytesToHex(commandData.toTypedArray())
        commandData.add(1)
        commandData.add(16)
        val checksum = HexUtils.bytesChecksum(commandData.toTypedArray())
        val commandHex = ":0110$dataHex$checksum"
        val asciiBytes = HexUtils.asciiToHex(commandHex) + "0D0A"
        val byteArray = HexUtils.hexToBytes(asciiBytes)
        XLog.i("writeDataNew:" + HexUtils.bytesToHex(byteArray.toTypedArray()))
        writeCharacteristic(writeCharacteristic, byteArray, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return GattCallback()
    }

    override fun log(priority: Int, message: String) {
        // Only these two disconnect messages are acted on, and all other log output from the base
        // class is dropped.
        if (message == "Disconnected" || message == "Connection lost") {
            EventBus.getDefault().post(
                CommandEvent(
                    address = bluetoothDevice?.address,
                    bleMsg = "Disconnected"
                )
            )
        }
    }

    fun resetState() {
        responseHandler = null
        isPending = false
    }

    private inner class GattCallback : BleManagerGattCallback() {
        var characteristic: BluetoothGattCharacteristic? = null

        /**
         * Both characteristics must exist in the service and the write one must allow acknowledged
         * writes; if not, the base class treats the device as unsupported.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val bleService = gatt.getService(BLE_SERVICE)
            if (bleService != null) {
                writeCharacteristic = bleService.getCharacteristic(CHARACTERISTIC_WRITE_UUID)
                notifyCharacteristic = bleService.getCharacteristic(CHARACTERISTIC_NOTIFY_UUID)
            }
            val writeProps = writeCharacteristic?.properties ?: 0
            // A characteristic that allows only write-without-response is rejected.
            val isWritable = (writeProps and BluetoothGattCharacteristic.PROPERTY_WRITE) > 0
            return writeCharacteristic != null && notifyCharacteristic != null && isWritable
        }

        override fun initialize() {
            // The MTU request is queued before notifications are enabled, and the queue runs in
            // that order.
            requestMtu(517).enqueue()
            setNotificationCallback(notifyCharacteristic)
                .with q@{ device, data ->
                    val hexString = HexUtils.byte2HexStr(data.value)
                    // Spaces are removed so the substring offsets below count only hex digits.
                    val cleanedHex = hexString.replace(" ", "")
                    XLog.i("callBack$cleanedHex")
                    // While a callback is set or an update is running, frames go only to
                    // responseHandler, or are dropped if it is null.
                    if (responseHandler != null || MMKV.defaultMMKV().decodeBool("isUpdate")) {
                        responseHandler?.invoke(cleanedHex)
                        return@q
                    }
                    // deviceData is cleared after this notification whether it matched or not, so
                    // only the first notification after requestDeviceInfo is parsed as device
                    // info.
                    if (deviceData != null) {
                        if (cleanedHex.endsWith("0D0A") && cleanedHex.contains("303130333036")) {
                            receiveBuffer = StringBuilder().apply {
                                append(cleanedHex.substring(2))
                            }
                            receiveBuffer?.let {
                                // After the first byte is dropped, six more bytes are cut from the
                                // front and four from the end. A 40-digit frame keeps original
                                // digits 14 to 31, counting from 0.
                                val buffer = it.substring(12, it.length - 8)
                                deviceData?.address = device.address
                                DeviceDataBean.fromHexString(
                                    HexUtils.hexToAscii(buffer), deviceData
                                )?.let { EventBus.getDefault().post(it) }
                                isPending = false
                                receiveBuffer = null
                            }
                        }
                        deviceData = null
                    } else {
                        // Frames that do not start with ':' (3A) are ignored, and the rest lose
                        // their first 14 hex digits before handleResponse sees them.
                        if (!cleanedHex.startsWith("3A")) return@q
                        receiveBuffer = StringBuilder()
                        receiveBuffer?.let {
                            handleResponse(cleanedHex.substring(14))
                        }
                    }
                }

            enableNotifications(notifyCharacteristic).enqueue()
        }


        override fun onDeviceReady() {
            EventBus.getDefault().post(
                CommandEvent(
                    bleMsg = "Connected"
                )
            )
            // Polling starts on every ready connection. The Connected event carries no address.
            startReadFlow(bluetoothDevice?.address)
        }

        override fun onServicesInvalidated() {
            // Only this inner field is reset; writeCharacteristic and notifyCharacteristic keep
            // their values.
            characteristic = null
        }
    }

    fun startReadFlow(deviceAddress:String?) {
        // Counts from Int.MAX_VALUE down to 0 with 300 ms between values, about 644 million
        // seconds, so in practice it runs until cancelled. The emitted number is not used.
        val intervalFlow = flow {
            var counter = Int.MAX_VALUE
            while (counter > -1) {
                emit(counter)
                delay(300L)
                counter--
            }
        }
        readJob = intervalFlow.onEach {
            if (deviceAddress != null) {
                // Clearing realTimeData first means a reply still outstanding from the last tick
                // does not block a new request.
                realTimeData = null
                requestRealTimeData()
            }
        }.launchIn(GlobalScope)
    }

    fun cancelReadJob(){
        readJob?.cancel()
    }
}
