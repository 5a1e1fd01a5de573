/*
 * Each Int item is a drawable resource id shown as the row's image; the row layout's root must be
 * an ImageView, because convert casts itemView to one.
 */
package com.weldalix.energy.devicemoudle.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.devicemoudle.R

class OutLightAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.device_item_out_light) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        (holder.itemView as ImageView).setImageResource(item)
    }

}
