/*
 * Bottom popup for ambient light, with a list of three flash modes and a five-column grid of nine
 * colour entries. Tapping a flash mode other than the highlighted one posts a BleViewEvent with
 * the breath title and that mode's index. Tapping a colour posts a BleViewEvent with the colour
 * title and position + 1, and moves the check mark at once. The flash highlight changes only when
 * a State1Bean arrives over EventBus on the main thread. The popup registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.weldalix.energy.devicemoudle.view.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.data.entity.State1Bean
import com.weldalix.energy.devicemoudle.databinding.DevicePopAmbientBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePopItemAmbientBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePopItemAmbientFlashBinding
import com.lxj.xpopup.core.BottomPopupView
import ble.event.BleViewEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ViewUtils

class AmbientLightPopup(val mContext: Context) :
    BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int = R.layout.device_pop_ambient

    /**
     * Index of the highlighted flash mode. A tap does not change it; only onState1BeanEvent does,
     * after which the list is redrawn.
     */
    var flashIndex = 0
    /**
     * Index of the checked colour. It starts at 0, the first colour, and is set only by local
     * taps.
     */
    var colorIndex = 0
    override fun onCreate() {
        // Needed for onState1BeanEvent to be called; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        DevicePopAmbientBinding.bind(popupImplView).let {
            val flashAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.device_pop_item_ambient_flash
            ) {

                override fun convert(holder: BaseViewHolder, item: String) {

                    DevicePopItemAmbientFlashBinding.bind(holder.itemView).let {


                        // The position comes from indexOf, so it relies on the three labels being
                        // distinct; with duplicates, both rows would get the first index.
                        val position = data.indexOf(item)
                        // The divider is hidden on the last row only, the "fast" entry at index 2.
                        it.viewCenter.visibility =
                            if (position == this.data.size - 1) View.GONE else View.VISIBLE
                        it.slCircle.setLayoutBackground(
                            ViewUtils.getColor(
                                mContext, if (position == flashIndex) {
                                    com.weldalix.energy.common.R.color.COMMON_FF48916F
                                } else {
                                    com.weldalix.energy.common.R.color.COMMON_FFD8E6DB
                                }
                            )
                        )
                        it.tvName.text = item
                        it.slCircle.setOnClickListener {
                            // Tapping the highlighted mode sends nothing. For example, with
                            // flashIndex 0, tapping the second row posts value 1.
                            if (position != flashIndex) {
                                EventBus.getDefault().post(
                                    BleViewEvent(
                                        title = mContext.getString(R.string.device_ambient_breath),
                                        value = position
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // This order fixes the values sent: none 0, slow 1, fast 2.
            flashAdapter.setList(
                mutableListOf(
                    mContext.getString(R.string.device_none),
                    mContext.getString(R.string.device_slow),
                    mContext.getString(R.string.device_fast)
                )
            )
            it.flashRecycler.adapter = flashAdapter
            // Five columns, so the nine entries take two rows, of five and four.
            it.recyclerView.layoutManager = GridLayoutManager(mContext, 5)
            val colorAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
                R.layout.device_pop_item_ambient
            ) {

                override fun convert(holder: BaseViewHolder, item: Int) {
                    // Like the flash list, this uses indexOf, so the resource ids in the list must
                    // be distinct.
                    val position = data.indexOf(item)
                    // The last entry (index 8) is a drawable, not a colour, so it is shown as the
                    // background of view in place of slColor.
                    val white = position == data.size - 1
                    DevicePopItemAmbientBinding.bind(holder.itemView).let {
                        it.slColor.visibility = if (white) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        it.view.visibility = if (white) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        it.ivChecked.visibility =
                            if (colorIndex == data.indexOf(item)) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        if (white) {
                            it.view.setBackgroundResource(item)
                        } else {
                            it.slColor.isClickable = true
                            it.slColor.setLayoutBackground(
                                ViewUtils.getColor(
                                    mContext, item
                                )
                            )
                            // slColor is left non-clickable after its background is set.
                            it.slColor.isClickable = false

                        }
                    }
                }
            }
            // The list order fixes the values sent: the first colour at index 0 sends 1, and the
            // drawable at index 8 sends 9.
            colorAdapter.setList(
                mutableListOf(
                    com.weldalix.energy.common.R.color.COMMON_FFE56862,
                    com.weldalix.energy.common.R.color.COMMON_FFF58E5F,
                    com.weldalix.energy.common.R.color.COMMON_FFFCE489,
                    com.weldalix.energy.common.R.color.COMMON_FF77C285,
                    com.weldalix.energy.common.R.color.COMMON_FF83D0EE,
                    com.weldalix.energy.common.R.color.COMMON_FF6286ED,
                    com.weldalix.energy.common.R.color.COMMON_FFC279EB,
                    com.weldalix.energy.common.R.color.COMMON_FFF,
                    R.drawable.shape_ambient_light,
                )
            )
            // For example, tapping the third entry (position 2) posts value 3. The old and new
            // rows are then marked changed, and colorIndex is set right after, so both rows read
            // the new index when they are rebound.
            colorAdapter.setOnItemClickListener { adapter, view, position ->
                EventBus.getDefault().post(
                    BleViewEvent(
                        title = mContext.getString(R.string.device_ambient_color),
                        value = position + 1
                    )
                )
                colorAdapter.notifyItemChanged(colorIndex)
                colorAdapter.notifyItemChanged(position)
                colorIndex = position
            }
            it.recyclerView.adapter = colorAdapter
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A null bean is ignored, and a null flashIndex becomes 0. The popup view is bound again to
     * reach the flash list's adapter, and every row is redrawn; colorIndex is not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onState1BeanEvent(bean: State1Bean?) {


        bean?.let {
            flashIndex = it.flashIndex ?: 0
            val adapter = DevicePopAmbientBinding.bind(popupImplView).flashRecycler.adapter

            adapter?.notifyDataSetChanged()
        }
    }
}
