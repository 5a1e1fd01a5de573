package com.weldalix.energy.devicemoudle.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.common.R
import com.weldalix.energy.devicemoudle.databinding.DeviceItemOutInterfaceBinding
import ble.event.OutInterFaceBean
import utils.ViewUtils

class OutInterFaceAdapter :
    BaseQuickAdapter<OutInterFaceBean, BaseViewHolder>(com.weldalix.energy.devicemoudle.R.layout.device_item_out_interface) {

    override fun convert(holder: BaseViewHolder, item: OutInterFaceBean) {
        DeviceItemOutInterfaceBinding.bind(holder.itemView).let {
            // A null icon id falls back to 0, which setBackgroundResource treats as clearing the
            // background.
            it.cbIcon.setBackgroundResource(item.iconResId ?: 0)
            it.nameText.text = item.name
            // For example, a watt of 120 shows as "120 W", and a null watt as "0 W".
            it.wattText.text = "${item.watt ?: 0} W"
            // A null isUse counts as unused: the box is unchecked and both texts use the grey
            // colour.
            it.cbIcon.isChecked = (item.isUse == true)
            it.nameText.setTextColor(
                ViewUtils.getColor(
                    context, if (item.isUse == true) {
                        R.color.COMMON_FF414F48
                    } else {
                        R.color.COMMON_FF909294
                    }
                )
            )
            it.wattText.setTextColor(
                ViewUtils.getColor(
                    context, if (item.isUse == true) {
                        R.color.COMMON_FF414F48
                    } else {
                        R.color.COMMON_FF909294
                    }
                )
            )
        }
    }
}
