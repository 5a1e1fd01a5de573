/*
 * Shows each Int item as an image resource id in an ImageView row. The activity supplies the four
 * step icons and swaps ids as progress advances.
 */
package com.weldalix.jallarel.update.view

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.common.R
import utils.ViewUtils

class UpdateStatusAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(com.weldalix.jallarel.R.layout.item_device_update_status) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.bindItem( item)
    }

    /**
     * Margins are recomputed on every bind because positions change. Every item gets a dp_56 end
     * margin except the last, which gets none.
     */
    private fun BaseViewHolder.bindItem( item: Int) {
        val layoutParams: RecyclerView.LayoutParams =
            itemView.layoutParams as RecyclerView.LayoutParams
        // 最后一项不留右边距
        layoutParams.marginEnd = if (layoutPosition == data.size - 1) 0 else ViewUtils.getDimension(
            context,
            R.dimen.dp_56).toInt()
        (itemView as ImageView).setImageResource(item)
    }
}
