/*
 * Runs a device firmware update and the related server calls. If the stored IapLocalBean marks the
 * address as already in update mode, startUpgrade downloads the file and transfers it at once.
 * Otherwise it sends BLE command 1, and the reply records the address as in update mode and
 * downloads without transferring. downloadStart saves the file to cacheDir/update.bin;
 * transferFile then splits it into 128-byte chunks for BleManager. Results and failures reach the
 * screen as UpdateProgressBean events on EventBus.
 */
package com.weldalix.jallarel.update

import android.app.Application
import androidx.lifecycle.viewModelScope

import app.ble.BleManager
import app.mmkv.MmkvDelegate
import app.mmkv.MmkvProvider
import app.net.requestViewModelFlow
import app.update.data.UpdateRepository

import com.weldalix.albert.mvicore.base.BaseEmptyViewModel
import com.weldalix.albert.mvinet.R as NetR
import com.weldalix.energy.devicemoudle.data.entity.UpdateProgressBean
import com.weldalix.jallarel.EnergyApplication
import com.weldalix.jallarel.R
import com.weldalix.jallarel.main.data.entity.IapLocalBean
import com.weldalix.jallarel.update.data.DeviceInfoBean

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.jessyan.progressmanager.ProgressManager

import okhttp3.Request

import org.greenrobot.eventbus.EventBus

import app.result.handle

import app.device.UserUnbindingRequestBean
import app.update.model.UpgradeInfo

@HiltViewModel
class DeviceUpdateModel @Inject constructor(
    private val application: Application,
    private val repository: UpdateRepository
) : BaseEmptyViewModel(), MmkvProvider {
    /**
     * Holds the last downloaded file so a later transferFile call can send it; transferFile does
     * nothing while it is null.
     */
    var file: File? = null
    /**
     * Read and written through MmkvDelegate, so the update-mode record is kept in that store
     * rather than only in this object.
     */
    var iapLocalBean: IapLocalBean? by MmkvDelegate(IapLocalBean::class.java)


    /**
     * The download runs on the IO dispatcher, while the progress listener for url is registered on
     * the calling thread after the launch.
     */
    private fun downloadStart(url: String?, address: String, transfer: Boolean = true) {
        // 使用协程扩展方法进行网络请求
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 发起网络请求
                val request = Request.Builder().url(url!!)
                    .build()
                val response =
                    EnergyApplication.okHttpClient.newCall(request).execute()
                // An error answer is no firmware: nothing is saved or sent to the device
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("firmware download: HTTP ${response.code}")
                }
                // A missing body throws here and is reported as a download error by the catch
                // below.
                val input = response.body?.byteStream()!!
                // 指定文件保存的目录为私有的 cacheDir
                val binFile = File(application.cacheDir, "update.bin")
                file = binFile
                val output = FileOutputStream(binFile)
                val bin = BufferedInputStream(input)
                val buf = ByteArray(1024)
                var len: Int
                // Copies in 1024-byte reads until read returns -1 at end of stream.
                while ((bin.read(buf).also { len = it }) != -1) {
                    output.write(buf, 0, len)
                }
                output.flush()
                output.close()
                bin.close()
                input.close()
                //升级包下载下来了
                //调用升级
                if (transfer && iapLocalBean?.getIap() == true) {
                    transferFile(address)
                }
            } catch (e: Exception) {
                // Any failure here, including a null url, is reported to ProgressManager for that
                // url and posted as a download error.
                e.printStackTrace()
                ProgressManager.getInstance().notifyOnErorr(url, e)
                EventBus.getDefault().post(UpdateProgressBean(msg = application.getString(NetR.string.error_download)))
            }

        }
        ProgressManager.getInstance().addResponseListener(url, DownloadProgressListener())
    }

    fun transferFile(address: String) {
        file?.let {
            val readBytes = it.readBytes()
            val dataList = ArrayList<ByteArray>()
            // 1024 shr 3 is 128. Example: a 300-byte file gives three chunks, 128, 128 and 44 data
            // bytes followed by 84 zero bytes, and the real size 300 is passed with them.
            readBytes.forEachIndexed { index, byte ->
                var bytes = dataList.getOrNull(index / (1024 shr 3))
                if (bytes == null) {
                    bytes = ByteArray(1024 shr 3)
                    dataList.add(bytes)
                }
                bytes[index % (1024 shr 3)] = byte
            }
            BleManager.startTransfer(readBytes.size, dataList)
        }
    }

    fun startUpgrade(address: String, bean: UpgradeInfo) {
        // A stored record for this address with the update flag set means the device is already in
        // update mode, so no command is sent.
        if (iapLocalBean?.getMacAddress() == address && iapLocalBean?.getIap() == true) {
            downloadStart(bean.url, address)
        } else
            BleManager.sendCommand(1) {
                // Answers the enter-update reply only: later notifications are not this command's.
                BleManager.resetState()
                // The record is stored before the download, so startUpgrade for the same address
                // later takes the direct path.
                iapLocalBean = IapLocalBean(address, true)
                EventBus.getDefault().post(
                    UpdateProgressBean(msg = application.getString(R.string.wait_reconnct))
                )
                // The device restarts into update mode; the transfer starts when it is back ("Connected").
                downloadStart(bean.url, address, false)
            }
    }

    fun saveIapLocal(bean: IapLocalBean) {
        iapLocalBean = bean
    }

    var deviceInfo: DeviceInfoBean? = null

    fun loadDeviceInfo(info: DeviceInfoBean) {
        deviceInfo = info
    }

    fun checkUpgrade(
        hw: String,
        fw: String,
        type: String,
        callBack: (UpgradeInfo?) -> Unit
    ) = requestViewModelFlow(
        this,
        repository.upgradeCheck(hw, fw, type.toInt())
    ) {
        it.handle { data ->
            if (data?.success == true)
                // The callback runs only when the check reports success; on any other result it is
                // never called.
                callBack(data)
        }
    }

    fun unbindDevice(dto: UserUnbindingRequestBean) = requestViewModelFlow(
        this,
        repository.userUnbinding(dto)
    ) {
        // The result is handled with an empty block, so success brings no further action here.
        it.handle {}
    }

}
