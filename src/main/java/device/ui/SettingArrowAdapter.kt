/*
 * Binds an ITEM_TYPE_INPUT row of the device settings list and fills its name and content from the
 * item on each bind. The row sets no click listener of its own.
 */
package device.ui

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.data.entity.DeviceSettingListBean
import com.weldalix.energy.devicemoudle.databinding.DeviceItemSettingListArrowBinding

/**
 * A row of the setting form showing its name and current value.
 */
class SettingArrowAdapter : BaseItemProvider<DeviceSettingListBean>() {
    override val itemViewType: Int = DeviceSettingListBean.ITEM_TYPE_INPUT
    override val layoutId: Int = R.layout.device_item_setting_list_arrow

    override fun convert(helper: BaseViewHolder, item: DeviceSettingListBean) {
        DeviceItemSettingListArrowBinding.bind(helper.itemView).let {
            it.tvName.text = item.name
            it.tvContent.text = item.content
        }
    }
}
