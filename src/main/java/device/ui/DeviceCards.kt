package device.ui

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ble.event.AcOutBean
import ble.event.BleViewEvent
import ble.event.DeviceItemBean
import ble.event.OutInterFaceBean
import com.weldalix.energy.common.R as CommonR
import com.weldalix.energy.common.utils.CommonUnclickSwitch
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.view.adapter.OutInterFaceAdapter
import com.weldalix.energy.devicemoudle.view.adapter.OutLightAdapter
import org.greenrobot.eventbus.EventBus
import utils.ViewUtils

/**
 * The switch shows the card's state; a tap asks the device for the other state under the card's
 * title. Input cards only show their state.
 */
internal fun bindSwitch(switch: CommonUnclickSwitch, item: DeviceItemBean, value: Int = 0) {
    val checked = item.isChecked == true
    switch.isChecked = checked
    switch.setOnClickListener(if (item.isInput == true) null else View.OnClickListener {
        EventBus.getDefault().post(BleViewEvent(!checked, item.title ?: "", value))
    })
}

/** The ports of a card, two to a row, lit while they carry power. */
internal fun bindPorts(frame: FrameLayout, ports: List<OutInterFaceBean>?) {
    val list = frame.getChildAt(0) as? RecyclerView ?: RecyclerView(frame.context).also {
        it.layoutManager = GridLayoutManager(frame.context, 2)
        it.adapter = OutInterFaceAdapter()
        frame.addView(it)
    }
    (list.adapter as OutInterFaceAdapter).setList(ports)
}

/** A row of light icons; a tap on one hands its position on. */
internal fun bindLights(frame: FrameLayout, icons: List<Int>?, onClick: (Int) -> Unit) {
    val list = frame.getChildAt(0) as? RecyclerView ?: RecyclerView(frame.context).also {
        it.layoutManager = LinearLayoutManager(frame.context, RecyclerView.HORIZONTAL, false)
        it.adapter = OutLightAdapter()
        frame.addView(it)
    }
    (list.adapter as OutLightAdapter).let {
        it.setList(icons)
        it.setOnItemClickListener { _, _, position -> onClick(position) }
    }
}

/** The AC output: its port, its watts and the two frequencies, the one in use marked. */
internal fun bindAc(ac: AcOutBean, icon: CheckBox, name: TextView, watt: TextView, hz1: TextView, hz2: TextView) {
    val context = icon.context
    icon.setBackgroundResource(ac.iconResId ?: 0)
    icon.isChecked = ac.isUse == true
    name.text = ac.name
    watt.text = "${ac.watt ?: 0} W"
    val textColor = if (ac.isUse == true) CommonR.color.COMMON_FF414F48 else CommonR.color.COMMON_FF909294
    name.setTextColor(ViewUtils.getColor(context, textColor))
    watt.setTextColor(ViewUtils.getColor(context, textColor))
    listOf(hz1 to ac.hz1, hz2 to ac.hz2).forEachIndexed { index, (view, text) ->
        val selected = (ac.hzStatus ?: 0) == index
        view.text = text
        view.setTextColor(ViewUtils.getColor(context, if (selected) CommonR.color.COMMON_FFF else CommonR.color.COMMON_FF414F48))
        view.setBackgroundColor(ViewUtils.getColor(context, if (selected) CommonR.color.COMMON_FF48916F else CommonR.color.COMMON_FFD8E6DB))
        view.setOnClickListener {
            if (!selected) EventBus.getDefault().post(BleViewEvent(true, context.getString(R.string.device_achz), index))
        }
    }
}
