/*
 * Binds a TYPE_NORMAL row of the device list. It uses the shared helpers for the switch, the port
 * grid and the AC panel.
 */
package device.ui

import android.view.View
import ble.event.DeviceItemBean
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DeviceLayoutDeviceCardSwitchBinding

/**
 * One output or input card: its title and switch, then either its ports or the AC output.
 */
class DeviceCardSwitchAdapter : BaseItemProvider<DeviceItemBean>() {
    override val itemViewType: Int = DeviceItemBean.TYPE_NORMAL
    override val layoutId: Int = R.layout.device_layout_device_card_switch

    override fun convert(helper: BaseViewHolder, item: DeviceItemBean) {
        // bind attaches to the views already inflated in the recycled item view; it does not
        // inflate again.
        val binding = DeviceLayoutDeviceCardSwitchBinding.bind(helper.itemView)
        binding.tvName.text = item.title
        bindSwitch(binding.ivSwitch, item)
        val ac = item.acData
        // The AC data decides the layout: when it is null the port grid shows and the AC panel
        // hides, otherwise the reverse. Both visibilities are set on every bind because reused
        // views keep the previous item's settings.
        binding.flContent.visibility = if (ac == null) View.VISIBLE else View.GONE
        binding.clAc.visibility = if (ac == null) View.GONE else View.VISIBLE
        if (ac == null) {
            bindPorts(binding.flContent, item.interFaceData)
        } else {
            bindAc(ac, binding.cbAcIcon, binding.tvAcName, binding.tvAcWatt, binding.tvAcHz1, binding.tvAcHz2)
        }
    }
}
