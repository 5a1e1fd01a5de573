/*
 * Binds one SettingItemBean into an account_item_setting row. It sets the title, the right-hand
 * text, the arrow, the switch, the divider and a circular icon. Every visibility is set in both
 * branches because rows are recycled, and a value left over from another item would otherwise
 * remain.
 */
package com.weldalix.jallarel.account.view

import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.jallarel.R
import com.weldalix.jallarel.databinding.AccountItemSettingBinding
import setting.SettingItemBean

class AccountSettingAdapter : BaseQuickAdapter<SettingItemBean, BaseViewHolder>(R.layout.account_item_setting) {
    override fun convert(holder: BaseViewHolder, item: SettingItemBean) {

        // bind attaches to the holder's existing view and does not inflate a new one.
        val binding = AccountItemSettingBinding.bind(holder.itemView)
        binding.tvName.text = item.title
        binding.tvRight.text = item.content
        binding.ivRight.visibility = if (item.isRightVisible) View.VISIBLE else View.GONE
        // type 2 shows the switch, type 3 shows the icon
        binding.ivSwitch.visibility = if (item.type == 2) View.VISIBLE else View.GONE
        // The checked state is applied even when the switch is hidden.
        binding.ivSwitch.isChecked = item.isChecked
        binding.viewDivider.visibility =if (item.isLineVisible) View.VISIBLE else View.GONE

        binding.ivSmailLogo.visibility = if (item.type == 3) View.VISIBLE else View.GONE
        // The load runs for every row, even when the icon is hidden. A failed or empty source
        // falls back to account_logo, cropped to a circle.
        binding.ivSmailLogo.load(item.icon) {
            placeholder(R.mipmap.account_logo)
            error(R.mipmap.account_logo)
            transformations(CircleCropTransformation())
        }
    }


}
