/*
 * Item provider that turns an option row's FrameLayout into an hour-and-minute time picker. It
 * splits the starting minute count across two wheels, and after every selection it recombines them
 * into minutes for the callback.
 */
package provider

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.data.entity.DeviceSettingListBean
import com.weldalix.energy.devicemoudle.databinding.DevicePickerviewCustomTimeBinding

/**
 * The time picker row: hour and minute wheels set to [time] minutes; each choice hands the picked
 * time in minutes to [onTimeSelected].
 */
class SettingOptionAdapter(val time: Int, val onTimeSelected: (Int) -> Unit) :
    BaseItemProvider<DeviceSettingListBean>() {
    override val itemViewType: Int = DeviceSettingListBean.ITEM_TYPE_OPTION
    override val layoutId: Int = R.layout.device_item_setting_list_picker

    /**
     * Expects time in 0..1439 so that both wheel indexes are in range; for example, 135 gives hour
     * 2 and minute 15.
     */
    override fun convert(helper: BaseViewHolder, item: DeviceSettingListBean) {
        val frame = helper.itemView as FrameLayout
        // A recycled row already holds the picker as child 0, so it is rebound; inflating on each
        // bind would stack pickers in the frame.
        val picker = frame.getChildAt(0)?.let { DevicePickerviewCustomTimeBinding.bind(it) }
            ?: DevicePickerviewCustomTimeBinding.inflate(LayoutInflater.from(context), frame, true)
        listOf(picker.year, picker.month, picker.day, picker.second).forEach { it.visibility = View.GONE }
        picker.hour.adapter = NumberAdapter(24)
        picker.hour.setLabel(context.getString(R.string.device_hours))
        picker.hour.currentItem = time / 60
        picker.min.adapter = NumberAdapter(60)
        picker.min.setLabel(context.getString(R.string.device_minute))
        picker.min.currentItem = time % 60
        // Reads both wheels rather than the index it is passed, so either wheel reports the full
        // time: hour 2 and minute 15 give 135.
        val listener = OnItemSelectedListener { onTimeSelected(picker.hour.currentItem * 60 + picker.min.currentItem) }
        picker.hour.setOnItemSelectedListener(listener)
        picker.min.setOnItemSelectedListener(listener)
    }

    /**
     * The item at index i is i itself, so a wheel of size 24 shows 0 through 23.
     */
    private class NumberAdapter(val size: Int) : WheelAdapter<Int> {
        override fun getItemsCount(): Int = size

        override fun getItem(index: Int): Int = index

        override fun indexOf(o: Int): Int = o
    }
}
