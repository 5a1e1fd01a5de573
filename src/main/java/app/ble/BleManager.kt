/*
 * Keeps one shared BLE link for the app: it scans for devices that advertise the service UUID
 * supplied by CommandManager, holds a single CommandManager in connection, and sends every command
 * through it. Scan batches and connection failures are posted on the default EventBus as
 * BleManagerEvent, and transfer progress is posted as UpdateProgressBean. connect and reconnect
 * replace connection, and disconnect leaves the old instance in place, so reconnect can still read
 * its device. A transfer is a chain of write callbacks: the start command, then each chunk in
 * order, then the end command. Every command method does nothing while connection is null.
 */
package app.ble

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import ble.event.BleManagerEvent
import app.device2.ByteConverter
import com.weldalix.energy.devicemoudle.data.entity.UpdateProgressBean
import org.greenrobot.eventbus.EventBus
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import com.elvishew.xlog.XLog

object BleManager {

    val scanner by lazy { BluetoothLeScannerCompat.getScanner() }

    /**
     * Only onBatchScanResults forwards results, and it forwards the whole list in one event; the
     * other two callbacks just log.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            XLog.d("onScanResult: " + result)
        }

        // Because startScan sets a nonzero report delay, matches arrive here in batches rather
        // than through onScanResult.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            XLog.d("onBatchScanResults: " + results)
            EventBus.getDefault().post(BleManagerEvent(results))
        }

        override fun onScanFailed(errorCode: Int) {
            XLog.d("onScanFailed: " + errorCode)
        }
    }

    fun startScan() {
        try {
            // With a 2000 ms report delay, results are buffered and delivered about every two
            // seconds.
            val settings = ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay((2 * 1000).toLong())
                .setUseHardwareBatchingIfSupported(false)
                .build()

            // The scan returns only devices whose advertisement carries this one service UUID.
            val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(CommandManager.getServiceUuid())).build()

            val filters = ArrayList<ScanFilter>()
            filters.add(filter)

            // Any exception thrown while the settings, filter or scan are built is caught and
            // printed, so a failed start does not reach the caller.
            scanner?.startScan(filters, settings, scanCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stopping the scan also drops any current connection.
     */
    fun stopScan() {
        scanner?.stopScan(scanCallback)
        disconnect()
    }

    /**
     * This is shared by every command method below and replaced on each new connect or reconnect.
     */
    var connection: CommandManager? = null

    @SuppressLint("MissingPermission")
    fun connect(app: Application, device: BluetoothDevice?, onlyFetch: Boolean) {
        device ?: return
        // When isConnected() is true and onlyFetch is false, the existing connection is reused and only
        // device info is re-requested. Otherwise the old connection is torn down before the new
        // CommandManager replaces it.
        if (connection?.isConnected() == true && !onlyFetch) {
            connection?.requestDeviceInfo(false)
        } else {
            disconnect()
            // A connect attempt is retried up to 10 times, 1000 ms apart. If it still fails, the
            // fail handler posts isConnect = false with the device address.
            CommandManager(app, device).also { connection = it }
                .connect(device)
                .retry(10, 1 * 1000)
                .useAutoConnect(false)
                .fail { device, status ->
                    EventBus.getDefault().post(BleManagerEvent(isConnect = false, address = device.address))
                    XLog.i("connect_fail")
                }
                .enqueue()
        }
    }

    /**
     * connection is not set to null here, so a later reconnect can still take the device from it.
     */
    fun disconnect() {
        connection?.disconnect()?.enqueue()
        connection?.cancelReadJob()
    }

    fun reconnect(app: Application) {
        val device = connection?.getBluetoothDevice()
        // Only acts when a previous connection exists and is not connected.
        if (device != null && connection?.isConnected() != true) {
            connection?.cancelReadJob()
            // No fail handler is attached here, so a failed reconnect posts no BleManagerEvent,
            // unlike connect.
            CommandManager(app, device).also { connection = it }
                .connect(device)
                .retry(10, 1 * 1000)
                .useAutoConnect(false)
                .enqueue()
        }
    }

    fun resetState() {
        connection?.resetState()
    }

    fun requestStatus() {
        connection?.requestStatus()
    }

    /**
     * type becomes the sixth byte of a fixed seven-byte command. onResponse is passed to the write
     * and may be null.
     */
    fun sendCommand(type: Byte, onResponse: ((String) -> Unit)? = null) {
        val cmd =
            mutableListOf<Byte>(0x03.toByte(), 0x00.toByte(), 0x00.toByte(), 0x01.toByte(), 0x02.toByte(), type, 0x00.toByte())
        connection?.writeCommandWithCallback(cmd, onResponse)
    }

    /**
     * minutes is split into two bytes that end the command. This differs from writeStandbyTime
     * only in the second byte.
     */
    fun writeAcStandbyTime(minutes: Int) {
        val paramByte = ByteConverter.toTwoBytes(minutes)
        val cmd = mutableListOf<Byte>(
            0x01.toByte(),
            0x08.toByte(),
            0x00.toByte(),
            0x01.toByte(),
            0x02.toByte(),
            paramByte[0],
            paramByte[1]
        )
        connection
            ?.writeCommandWithCallback(cmd)
    }

    fun writeStandbyTime(minutes: Int) {
        val paramByte = ByteConverter.toTwoBytes(minutes)
        val cmd = mutableListOf<Byte>(
            0x01.toByte(),
            0x07.toByte(),
            0x00.toByte(),
            0x01.toByte(),
            0x02.toByte(),
            paramByte[0],
            paramByte[1]
        )
        connection
            ?.writeCommandWithCallback(cmd)
    }

    // Announces the total transfer size; once written, the chunks are sent one after another.
    fun startTransfer(size: Int, chunks: List<ByteArray>) {
        // The chunks are sent only after the start command's callback runs. With an empty list,
        // sendChunk(0) goes straight to sendTransferEnd.
        val sizeData = ByteConverter.toFourBytes(size)
        val cmdStartTransfer = mutableListOf<Byte>(
            0x03, 0x04, 0x00, 0x03, 0x06,
            sizeData[0], sizeData[1], sizeData[2], sizeData[3], 0x00, 0x80.toByte()
        )
        connection
            ?.writeCommandWithCallback(cmdStartTransfer) {
                sendChunk(0, chunks)
            }
    }

    // Sends chunk [index] with its 1-based sequence number; the write callback sends the next one,
    // and after the last chunk the end-of-transfer command follows.
    private fun sendChunk(index: Int, chunks: List<ByteArray>) {
        // For example, with 3 chunks: index 0 sends sequence 1, and its callback calls
        // sendChunk(1). Index 2 sends sequence 3 and calls sendChunk(3), and since 3 equals size
        // the end command is sent.
        if (index == chunks.size) {
            sendTransferEnd()
        } else {
            val sequenceNumber = index + 1
            val data = ByteConverter.toTwoBytes(sequenceNumber)
            // The seven header bytes, ending with the two sequence bytes, come before the chunk's
            // payload.
            val bytes = mutableListOf<Byte>(0x03.toByte(), 0x07.toByte(), 0x00.toByte(), 0x41.toByte(), 0x00.toByte(), data[0], data[1])
            chunks[index].forEach {
                bytes.add(it)
            }
            // The next chunk is written only after this write's callback, so the writes never
            // overlap.
            connection?.writeCommandWithCallback(bytes) {
                XLog.i("正在传输------------------------------------$sequenceNumber" + "总大小------------------------------------${chunks.size}")
                EventBus.getDefault().post(UpdateProgressBean(chunks.size, sequenceNumber))
                sendChunk(sequenceNumber, chunks)
            }
        }
    }

    fun sendTransferEnd() {
        val cmdEndTransfer = mutableListOf<Byte>(0x03.toByte(), 0x48.toByte(), 0x00.toByte(), 0x01.toByte(),
            0x02.toByte(), 0x00.toByte(), 0x01.toByte()
        )
        // After the end command is acknowledged, sendCommand(0x02) is sent and a final
        // UpdateProgressBean is posted.
        connection?.writeCommandWithCallback(cmdEndTransfer) {
            sendCommand(0x02)
            EventBus.getDefault().post(UpdateProgressBean(0, 0x7FFFFFFF))
        }
    }

    /**
     * In these setters only the first list element differs. p is always the last element, and the
     * list and the 2 are passed to writeCommand unchanged.
     */
    fun setOutputInterface(p: Int) {
        connection?.writeCommand(mutableListOf(256, 0x01, 0x02, p), 2)
    }

    fun setFlashlight(p: Int) {
        connection?.writeCommand(mutableListOf(257, 0x01, 0x02, p), 2)
    }

    fun setAmbientLight(p: Int) {
        connection?.writeCommand(mutableListOf(258, 0x01, 0x02, p), 2)
    }

    fun setAmbientColor(p: Int) {
        connection?.writeCommand(mutableListOf(259, 0x01, 0x02, p), 2)
    }

    fun setAmbientBreath(p: Int) {
        connection?.writeCommand(mutableListOf(260, 0x01, 0x02, p), 2)
    }

    fun setDcOutput(p: Int) {
        connection?.writeCommand(mutableListOf(261, 0x01, 0x02, p), 2)
    }

    fun setAc(p: Int) {
        connection?.writeCommand(mutableListOf(262, 0x01, 0x02, p), 2)
    }

    fun setAcHz(p: Int) {
        connection?.writeCommand(mutableListOf(265, 0x01, 0x02, p), 2)
    }

}
