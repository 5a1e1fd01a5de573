/*
 * Centre popup that shows a DeviceStatusBean's title and content with either one button or a
 * cancel/confirm pair, chosen by whether cancelText is empty. show builds the popup through
 * XPopup, shows it and returns it; showLeaveDialog fills a bean from three leave-related string
 * resources. The delete icon and every button dismiss the popup, and the confirm buttons then call
 * the optional listener.
 */
package com.weldalix.energy.devicemoudle.view.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DevicePopBleStatusBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import entity.DeviceStatusBean

class DeviceBleStatusPopup(
    val bean: DeviceStatusBean,
    context: Context,
    val confirm: View.OnClickListener? = null
) : CenterPopupView(context) {
    companion object {
        fun show(
            context: Context,
            deviceBleStatusPopupBean: DeviceStatusBean,
            confirm: View.OnClickListener? = null
        ): BasePopupView {
            return XPopup.Builder(context)
                .asCustom(DeviceBleStatusPopup(deviceBleStatusPopupBean, context, confirm))
                .show()
        }

        /**
         * The three strings are passed positionally to DeviceStatusBean's constructor; confirm is
         * required here.
         */
        fun showLeaveDialog(
            context: Context,
            confirm: View.OnClickListener
        ): BasePopupView? {
            return show(
                context,
                DeviceStatusBean(
                    context.getString(R.string.device_leave),
                    context.getString(R.string.device_leave_info),
                    context.getString(R.string.device_connect_again)
                ),
                confirm,
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.device_pop_ble_status
    }

    override fun onCreate() {
        DevicePopBleStatusBinding.bind(popupImplView).let {
            // The delete icon only dismisses; confirm is never called from it.
            it.ivDelete.setOnClickListener {
                dismiss()
            }
            it.tvTitle.text = bean.title
            it.tvContent.text = bean.content
            // A null or empty cancelText shows only slButton; any other text shows the
            // cancel/confirm group. The two visibilities are always opposite.
            it.slButton.visibility = if (TextUtils.isEmpty(bean.cancelText)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.buttonGroup.visibility = if (TextUtils.isEmpty(bean.cancelText)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // This reads the visibility set just above, so exactly one of the two wiring blocks
            // runs.
            if (it.slButton.visibility == View.VISIBLE) {
                it.tvButton.text = bean.confirmText
                it.slButton.setOnClickListener {
                    // The popup is dismissed first; confirm then gets the tapped slButton as its
                    // view.
                    dismiss()
                    if (confirm != null) {
                        confirm.onClick(it)
                    }
                }
            }
            if (it.buttonGroup.visibility == View.VISIBLE) {
                it.tvCancle.text = bean.cancelText
                it.tvConfirm.text = bean.confirmText
                // Cancel only dismisses; confirm dismisses and then calls confirm, as above.
                it.slCancle.setOnClickListener { dismiss() }
                it.slConfirm.setOnClickListener {
                    dismiss()
                    confirm?.onClick(it)
                }
            }
        }
    }
}
