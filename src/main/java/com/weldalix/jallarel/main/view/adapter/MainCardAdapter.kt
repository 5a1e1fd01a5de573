/*
 * Shows a banner of device cards, using each item's itemType to choose between two layouts. Type 0
 * is an empty card inviting the user to add a device. Any other type is a device card with battery
 * level, remaining time, and output and input power. onCreateHolder inflates the layout for the
 * type and onBindView fills it through the matching view binding. The wave progress view inside
 * flProgress is inflated on the first bind of a holder and only updated on later binds.
 */
package com.weldalix.jallarel.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.device.MainBean
import app.device2.BluetoothHelper
import app.device2.ByteConverter
import com.weldalix.jallarel.R
import com.weldalix.jallarel.databinding.ItemCardBinding
import com.weldalix.jallarel.databinding.ItemCardNodeviceBinding
import com.weldalix.jallarel.widget.HorizontalWaveProgressView
import com.youth.banner.adapter.BannerAdapter
import utils.ViewUtils

class MainCardAdapter(mDatas: MutableList<MainBean>? = null) :
    BannerAdapter<MainBean, MainCardHolder>(mDatas) {

    /**
     * The holder's view type is the value returned by getItemViewType, so the layout bound here
     * always matches the one inflated in onCreateHolder.
     */
    override fun onBindView(holder: MainCardHolder?, data: MainBean?, position: Int, size: Int) {
        when (holder?.itemViewType) {
            0 -> {
                holder?.itemView?.let {
                    ItemCardNodeviceBinding.bind(it).run {
                        // With more than one item in the list the card asks the user to add
                        // another device; with one or none it says there is no device.
                        tvName.text = it.context.getString(
                            if ((mDatas?.size ?: 0) > 1)
                                R.string.main_add_more_device
                            else
                                R.string.main_no_device
                        )
                    }
                }
            }

            else -> {
                holder?.itemView?.let {
                    ItemCardBinding.bind(it).run {
                        // A null item returns from onBindView, so the card keeps whatever an
                        // earlier bind left in its views.
                        if (data == null) return
                        // A null realTimeBean means no live data: tvLeave is shown and groupLeave
                        // turns INVISIBLE, which keeps its space in the layout.
                        tvLeave.visibility =
                            if (data.realTimeBean != null) View.GONE else View.VISIBLE
                        groupLeave.visibility =
                            if (data.realTimeBean != null) View.VISIBLE else View.INVISIBLE

                        tvName.text = data.name
                        // Without live data, battery and remaining time both show as 0.
                        tvProgress.text = (data.realTimeBean?.batteryLevel ?: 0).toString()
                        tvTime.text =
                            "${BluetoothHelper.formatRemainingTime(it.context, data.realTimeBean?.remainingTime ?: 0)} ${it.context.getString(R.string.main_can_use)}"

                        // tvLeave is hidden only when live data exists, so the warning needs live
                        // data and a level below 25: 24 shows it, 25 hides it.
                        tvSoc.visibility =
                            if (tvLeave.visibility != View.VISIBLE && (data.realTimeBean?.batteryLevel
                                    ?: 0) < 25
                            )
                                View.VISIBLE
                            else
                                View.GONE
                        // The text is set even while hidden; a level of exactly 0 picks the
                        // running-out message, and any other level picks battery low.
                        tvSoc.text =
                            if ((data.realTimeBean?.batteryLevel
                                    ?: 0) == 0
                            ) it.context.getString(R.string.main_running_out_battery) else it.context.getString(
                                R.string.main_battery_low
                            )
                        // inflate with a root attaches the layout and returns flProgress itself,
                        // so the visibility set here applies to flProgress. The warning layout is
                        // used when the low-battery text is visible.
                        if (flProgress.childCount == 0) {
                            LayoutInflater.from(it.context)
                                .inflate(
                                    if (tvSoc.visibility == View.VISIBLE) R.layout.view_wave_progress_error else R.layout.view_wave_progress,
                                    flProgress
                                ).visibility =
                                if (data.realTimeBean != null) View.VISIBLE else View.INVISIBLE
                            // Only the first bind animates, over 1000 ms; later binds set the
                            // progress directly.
                            if (data.realTimeBean != null)
                                flProgress.findViewById<HorizontalWaveProgressView>(R.id.circleWaveProgressView)
                                    .setProgressAnimated(data.realTimeBean?.batteryLevel ?: 0, 1000L, null)
                        } else {
                            // A reused holder keeps the layout it first inflated, so a change in
                            // warning state is shown by switching the wave between the warning
                            // color pair and the normal pair.
                            flProgress.visibility =
                                if (data.realTimeBean != null) View.VISIBLE else View.INVISIBLE
                            val circleWaveProgressView =
                                flProgress.findViewById<HorizontalWaveProgressView>(R.id.circleWaveProgressView)
                            circleWaveProgressView.setWaveColors(
                                ViewUtils.getColor(
                                    circleWaveProgressView.context,
                                    if (tvSoc.visibility == View.VISIBLE) com.weldalix.energy.common.R.color.COMMON_FFEB7B13 else com.weldalix.energy.common.R.color.COMMON_48916F
                                ),
                                ViewUtils.getColor(
                                    circleWaveProgressView.context,
                                    if (tvSoc.visibility == View.VISIBLE) com.weldalix.energy.common.R.color.COMMON_BFEB7B13 else com.weldalix.energy.common.R.color.COMMON_BF48916F
                                )
                            )
                            circleWaveProgressView.setProgress(data.realTimeBean?.batteryLevel ?: 0)
                        }
                        tvOutput.text =
                            "${it.context.getString(R.string.main_output)} ${data.realTimeBean?.outputPower ?: 0}W"

                        // typeCPower carries two channel values that ByteConverter reads apart.
                        val batteryCurrent =
                            data.realTimeBean?.typeCPower ?: 0
                        // only non-positive port values add to the input, as positive amounts
                        val firstChannelInput =
                            if (ByteConverter.firstChannel(batteryCurrent) > 0) 0 else -ByteConverter.firstChannel(batteryCurrent)
                        val secondChannelInput =
                            if (ByteConverter.secondChannel(batteryCurrent) > 0) 0 else -ByteConverter.secondChannel(batteryCurrent)
                        // Example: channels of -30 and 20 with a DC input of 100 give 30 + 0 + 100
                        // = 130W.
                        val inputPower = data.realTimeBean?.dcInputPower ?: 0
                        tvInput.text =
                            "${it.context.getString(R.string.main_import)} ${firstChannelInput + secondChannelInput + inputPower}W"
                    }
                }
            }
        }
    }

    /**
     * Type 0 gets the no-device layout and every other type gets the device card. attachToRoot is
     * false because the RecyclerView attaches the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MainCardHolder {
        return MainCardHolder(
            when (viewType) {
                0 -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_nodevice, parent, false)

                else -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card, parent, false)
            }
        )
    }

    override fun getItemViewType(position: Int): Int {
        // The position goes through getRealData before the item is read; a null item gives 0, the
        // no-device card.
        return getRealData(position)?.itemType ?: 0
    }

}
