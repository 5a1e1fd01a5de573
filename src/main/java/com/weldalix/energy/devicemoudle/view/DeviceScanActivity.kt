/*
 * Hosts a camera scan screen that opens the camera only after the CAMERA permission is granted,
 * and closes with a toast when it is denied. The scanner helper is created in the grant callback,
 * so it stays null until then. The torch toggle and onDestroy reach it through safe calls and do
 * nothing before it exists.
 */
package com.weldalix.energy.devicemoudle.view

import android.Manifest
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DeviceActivityScanBinding
import com.weldalix.energy.devicemoudle.model.DeviceModel
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.luck.picture.lib.utils.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.elvishew.xlog.XLog

open class DeviceScanActivity : LanguageBaseActivity<DeviceModel, DeviceActivityScanBinding>(),
    CameraScan.OnScanResultCallback {

    /**
     * Null until the permission is granted; released in onDestroy.
     */
    var captureHelper: DefaultCameraScan? = null

    override fun getLayoutId(): Int = R.layout.device_activity_scan

    override fun createViewModel(): DeviceModel = DeviceModel()

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            init()
        }
        mBinding.ivLeft.setOnClickListener { finish() }
        mBinding.tvBottom.setOnClickListener { toggleTorch() }

        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>?,
                    doNotAskAgain: Boolean
                ) {
                    // When the user chose not to be asked again, the permission settings page is
                    // opened instead of asking again. In both branches the screen then shows a
                    // toast and closes.
                    if (doNotAskAgain) {
                        XLog.i("被永久拒绝授权")
                        XXPermissions.startPermissionActivity(
                            this@DeviceScanActivity,
                            permissions
                        )
                    } else {
                        XLog.i("获取权限失败")
                    }
                    ToastUtils.showToast(this@DeviceScanActivity, getString(R.string.device_open_carem))
                    finish()
                }

                override fun onGranted(
                    permissions: MutableList<String>?,
                    allGranted: Boolean
                ) {
                    // The camera starts without checking allGranted; only CAMERA was requested.
                    captureHelper =
                        DefaultCameraScan(this@DeviceScanActivity, mBinding.previewView)
                    captureHelper?.setOnScanResultCallback(this@DeviceScanActivity)?.setVibrate(true)?.startCamera()
                }
            })

    }

    override fun onDestroy() {
        captureHelper?.release()
        super.onDestroy()
    }

    fun toggleTorch() {
        // Torch state defaults to false when there is no helper, and the safe call then skips
        // enableTorch, so a tap before permission is granted does nothing.
        val isTorchOn = captureHelper?.isTorchEnabled() ?: false
        captureHelper?.enableTorch(!isTorchOn)
    }

    override fun onScanResultFailure() {
        super.onScanResultFailure()
    }

    /**
     * Returns false for every result; the result itself is not read here.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        return false
    }
}
