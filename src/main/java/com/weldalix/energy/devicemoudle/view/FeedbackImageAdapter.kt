/*
 * Binds each string item into a cell whose root view is an ImageView. An empty item shows the add
 * icon, and any other item is treated as a local file path and loaded asynchronously with Coil.
 */
package com.weldalix.energy.devicemoudle.view

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.devicemoudle.R
import coil.Coil
import coil.request.ImageRequest
import java.io.File

class FeedbackImageAdapter(layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The cast requires the item layout's root view to be an ImageView.
        val imageView: ImageView = holder.itemView as ImageView
        if (TextUtils.isEmpty(item)) {
            imageView.setImageResource(R.mipmap.device_feed_item_add)
        } else {
            val file = File(item)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView).crossfade(true).build()
            )
        }
    }
}
