/*
 * Binds a TYPE_SELECT row that holds two cards. convert reads the binding made in
 * onViewHolderCreated and then takes one of two branches. The mini branch shows the AC panel in
 * the top card; the other branch binds the flashlight's switch and mode icons. The lower ambient
 * card is bound when the item carries a nested item. Taps post a BleViewEvent through EventBus or
 * open the popup.
 */
package device.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import ble.event.BleViewEvent
import ble.event.DeviceItemBean
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DeviceLayoutDeviceCardSwitchDoubleBinding
import com.weldalix.energy.devicemoudle.view.pop.AmbientLightPopup
import org.greenrobot.eventbus.EventBus

/**
 * Two cards in one cell: the flashlight with its four modes (on the mini, the AC output instead)
 * above the ambient light, whose icon opens the colour and breathing popup.
 */
class DeviceCardSwitchDoubleAdapter : BaseItemProvider<DeviceItemBean>() {
    override val itemViewType: Int = DeviceItemBean.TYPE_SELECT
    override val layoutId: Int = R.layout.device_layout_device_card_switch_double

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding once here attaches the binding to the item view, which lets
        // DataBindingUtil.getBinding find it in convert.
        DeviceLayoutDeviceCardSwitchDoubleBinding.bind(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: DeviceItemBean) {
        // A view without a binding is left as it is.
        val binding = DataBindingUtil.getBinding<DeviceLayoutDeviceCardSwitchDoubleBinding>(helper.itemView) ?: return
        val mini = item.isMini == true
        // Visibilities are set both ways on every bind, since holders are reused between mini and
        // other items.
        listOf(binding.doubleNameText, binding.doubleSwitch, binding.doubleContentFrame).forEach {
            it.visibility = if (mini) View.GONE else View.VISIBLE
        }
        binding.normalShadowLayout.visibility = if (mini) View.VISIBLE else View.GONE
        if (mini) {
            binding.nameText.text = item.title
            bindSwitch(binding.acSwitch, item)
            binding.acContentFrame.visibility = View.GONE
            binding.acLayout.visibility = View.VISIBLE
            item.acData?.let {
                bindAc(it, binding.acIconCheckBox, binding.acNameText, binding.acWattText, binding.acHz1Text, binding.acHz2Text)
            }
        } else {
            // the switch turns the flashlight off, or on in its first mode; an icon picks mode 1 to 4
            binding.doubleNameText.text = item.title
            bindSwitch(binding.doubleSwitch, item, if (item.isChecked == true) 0 else 1)
            bindLights(binding.doubleContentFrame, item.iconData) {
                // Icon position 2 sends mode 3; a card without a title sends an empty string.
                EventBus.getDefault().post(BleViewEvent(true, item.title ?: "", it + 1))
            }
        }
        item.deviceItemBean?.let { ambient ->
            binding.doubleNameText1.text = ambient.title
            // The lower card uses the nested item's own title, switch state and icons.
            bindSwitch(binding.doubleSwitch1, ambient)
            bindLights(binding.doubleContentFrame1, ambient.iconData) {
                // Every ambient icon opens the same popup; the tapped position is not used.
                XPopup.Builder(context).asCustom(AmbientLightPopup(context)).show()
            }
        }
    }
}
