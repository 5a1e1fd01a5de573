/*
 * Shows a bottom sheet that lists the strings from a DeviceSettingPopupBean under its title and
 * puts a tick beside the chosen entry. The adapter reads bean.selectIndex to place the tick. A tap
 * writes the new index back into that same bean and redraws the old and new rows, so any holder of
 * the bean sees the choice.
 */
package com.weldalix.energy.devicemoudle.view.pop

import android.content.Context
import android.view.View
import ble.event.DeviceSettingPopupBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DevicePopupItemSettingArrowBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePopupSettingArrowBinding
import com.lxj.xpopup.core.BottomPopupView

class SettingArrowPopup(context: Context, val bean: DeviceSettingPopupBean) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.device_popup_setting_arrow
    }

    override fun onCreate() {
        val binding = DevicePopupSettingArrowBinding.bind(popupImplView)
        binding.tvTitle.text = bean.title
        binding.recyclerView.apply {
            adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.device_popup_item_setting_arrow) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val itemBinding =
                        DevicePopupItemSettingArrowBinding.bind(holder.itemView)
                    itemBinding.tvName.text = item
                    // The tick is placed by indexOf, so when strings repeat only the first copy
                    // can show it.
                    itemBinding.ivConfirm.visibility =
                        if (bean.selectIndex == this.data.indexOf(item)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }.apply {
                // A null list leaves the adapter with no rows.
                setNewInstance(bean.list?.toMutableList())
                setOnItemClickListener { _, _, index ->
                    val lastPosition = bean.selectIndex ?: 0
                    bean.selectIndex = index
                    notifyItemChanged(lastPosition)
                    notifyItemChanged(index)
                }
            }
        }
    }
}
