package com.weldalix.energy.devicemoudle.view

import android.Manifest
import b4.r_2
import com.gyf.immersionbar.ImmersionBar
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DeviceActivityScanBinding
import com.weldalix.energy.devicemoudle.model.DeviceModel
import com.king.zxing.a
import com.king.zxing.b
import com.luck.picture.lib.utils.ToastUtils
import i5.e_2
import i5.v_2
import w1.h_2

open class DeviceScanActivity : LanguageBaseActivity<DeviceModel, DeviceActivityScanBinding>(),
    a.a_2 {

    var captureHelper: b? = null

    override fun getLayoutId(): Int = R.layout.device_activity_scan

    override fun createViewModel(): DeviceModel = DeviceModel()

    override fun initView() {
        ImmersionBar.u3(this, false).apply {
            g0(true)
            b1()
        }
        mBinding.leftImage.setOnClickListener { finish() }
        mBinding.bottomText.setOnClickListener { toggleTorch() }

        // The capture helper is created only in the granted callback, so scanning never starts
        // without camera permission.
        v_2.Y(this).p(Manifest.permission.CAMERA)
            .r(object : e_2 {
                override fun a(
                    permissions: MutableList<String>?,
                    doNotAskAgain: Boolean
                ) {
                    if (doNotAskAgain) {
                        h_2.o("被永久拒绝授权")
                        v_2.w(
                            this@DeviceScanActivity,
                            permissions
                        )
                    } else {
                        h_2.o("获取权限失败")
                    }
                    // On any refusal the user is told the camera is needed and the screen closes.
                    ToastUtils.showToast(this@DeviceScanActivity, getString(R.string.device_open_carem))
                    finish()
                }

                override fun b(
                    permissions: MutableList<String>?,
                    allGranted: Boolean
                ) {
                    // captureHelper stays null until this callback runs, which is why toggleTorch
                    // and onDestroy use safe calls.
                    captureHelper =
                        b(this@DeviceScanActivity, mBinding.previewView)
                    captureHelper?.v(this@DeviceScanActivity)?.x(true)?.c()
                }
            })

    }

    override fun onDestroy() {
        // This is a no-op if permission never arrived and no helper was built.
        captureHelper?.release()
        super.onDestroy()
    }

    fun toggleTorch() {
        // A missing helper counts as torch off, and the enable call is then skipped by the safe
        // call.
        val isTorchOn = captureHelper?.f() ?: false
        captureHelper?.enableTorch(!isTorchOn)
    }

    override fun d() {
        super.d()
    }

    override fun e(result: r_2?): Boolean {
        return false
    }
}
