/*
 * Shows a live dashboard for one Bluetooth power station and sends the user's control changes back
 * through BleManager. The device id, name and mini flag come from the launching Intent. Realtime
 * data then arrives as EventBus CommandEvents and is stored in realTimeBean. buildItems turns it
 * into the header texts and the card list of the RecyclerView adapter. Card titles, read from
 * string resources, serve both as the diff identity and as the keys onMessageEvent uses to route
 * BleViewEvents to BleManager setters, while outputMode picks which card set is built.
 */
package com.weldalix.energy.devicemoudle.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ble.BleManager
import com.gyf.immersionbar.ImmersionBar
import com.weldalix.energy.common.R as CommonR
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.data.entity.RealTimeBean
import com.weldalix.energy.devicemoudle.databinding.DeviceActivityDetailBinding
import com.weldalix.energy.devicemoudle.model.DeviceModel
import com.weldalix.energy.devicemoudle.view.adapter.DeviceItemAdapter
import ble.event.AcOutBean
import ble.event.BleSettingsEvent
import ble.event.BleViewEvent
import ble.event.CommandEvent
import ble.event.DeviceItemBean
import ble.event.OutInterFaceBean
import ble.event.ReceiveEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ViewUtils
import app.device2.ByteConverter
import app.device2.BluetoothHelper

class DeviceDetailActivity : LanguageBaseActivity<DeviceModel, DeviceActivityDetailBinding>(),
    View.OnClickListener {

    /**
     * Latest realtime snapshot for this device; it stays null until a CommandEvent with a matching
     * deviceId arrives, so every read in buildItems falls back to 0 or null before then.
     */
    var realTimeBean: RealTimeBean? = null
    /**
     * Starts false, so the first updateOnlineState call shows the flLeave reconnect panel; only
     * onCommandEvent with matching device data sets it true.
     */
    var connected = false
    var deviceId = ""
    var deviceName = ""
    /**
     * Replaced in initView by the "isMini" extra, which is false when absent; it changes port
     * labels, adds ports C3 and C4, and swaps which cards are built.
     */
    var mini = true
    /**
     * True while the output tab is selected; onClick flips it, and both updateTabColors and
     * buildItems branch on it.
     */
    var outputMode = true


    companion object {
        /**
         * Intent key for the device id; openSettings forwards the id under the same key.
         */
        const val EXTRA_DEVICE_KEY = "key_device"
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_detail
    }

    override fun createViewModel(): DeviceModel {
        return DeviceModel()
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy; the three @Subscribe methods receive
        // nothing before this call.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()

        mBinding.clickListener = this
        // Extras are read before the adapter is built below, because buildItems already depends on
        // mini for labels and for the card set.
        deviceId = intent.getStringExtra(EXTRA_DEVICE_KEY) ?: ""
        deviceName = intent.getStringExtra("name") ?: ""
        mini = intent.getBooleanExtra("isMini", false)
        mBinding.includeTop.ivRight.visibility = View.VISIBLE
        mBinding.includeTop.tvTitle.text = deviceName
        mBinding.includeTop.ivLeft.setOnClickListener(this::onBackClick)
        mBinding.includeTop.ivRight.setOnClickListener(this::openSettings)
        mBinding.recyclerView.layoutManager = GridLayoutManager(
            /* context = */
            this, /* spanCount = */ 2
        )
        // The list is resubmitted on every realtime event, so with no item animator the rows
        // update in place without a change animation each time.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.adapter =
            DeviceItemAdapter(buildItems()).apply {
                setDiffCallback(object : DiffUtil.ItemCallback<DeviceItemBean>() {
                    override fun areItemsTheSame(
                        oldItem: DeviceItemBean,
                        newItem: DeviceItemBean
                    ): Boolean {
                        // Using the title as identity requires every card in one list to have a
                        // distinct title; in both modes and for both mini values the titles built
                        // below differ.
                        return oldItem.title == newItem.title
                    }

                    override fun areContentsTheSame(
                        oldItem: DeviceItemBean,
                        newItem: DeviceItemBean
                    ): Boolean {
                        // Relies on DeviceItemBean equality, so any changed power value or flag
                        // makes the row rebind.
                        return oldItem == newItem
                    }
                })
            }
        mBinding.flLeave.setOnClickListener(this::onResetClick)
        // Sets the initial visibility from connected, which is still false here.
        updateOnlineState()
    }

    private fun openSettings(view: View) {
        // Only the device id is passed on; the settings screen gets neither the name nor the mini
        // flag.
        startActivity(Intent(this, DeviceSettingActivity::class.java)
            .putExtra(EXTRA_DEVICE_KEY, deviceId))
    }

    private fun onResetClick(view: View) {
        // Reachable only while disconnected, since updateOnlineState hides flLeave whenever
        // connected is true.
        BleManager.reconnect(application)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommandEvent(event: CommandEvent?) {
        // Checked before the data branch, so an event that carries both this message and matching
        // data ends with connected set to true.
        if (event?.bleMsg == "Disconnected") {
            connected = false
            updateOnlineState()
        }
        // Data for other devices is ignored; an event without realTimeBean gives null here, which
        // never equals a String deviceId.
        if (event?.realTimeBean?.deviceId == this@DeviceDetailActivity.deviceId) {
            realTimeBean = event?.realTimeBean
            connected = true
            updateOnlineState()
            (mBinding.recyclerView.adapter as DeviceItemAdapter).run {
                // buildItems also rewrites the header texts, so this one call refreshes the cards
                // and the top summary together.
                setDiffNewData(buildItems())
            }
            // Re-posts the state1 object so that other subscribers receive this device's status.
            EventBus.getDefault().post(event?.realTimeBean?.state1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: ReceiveEvent?) {
        // A null event or a null status counts as disconnected too; this handler only clears
        // connected and never sets it.
        if (event?.bluetoothStatus != true) {
            connected = false
            updateOnlineState()
        }
    }

    private fun updateOnlineState() {
        // INVISIBLE keeps the group's layout space, while GONE removes flLeave from the layout
        // entirely.
        mBinding.groupConnected.visibility = if (connected) View.VISIBLE else View.INVISIBLE
        mBinding.flLeave.visibility = if (connected) View.GONE else View.VISIBLE
    }

    /**
     * Builds the card list for the current tab from realTimeBean and, as a side effect, writes the
     * battery, input, output and time texts in the header. It is called from initView, from every
     * matching CommandEvent and from tab switches, so those texts always follow the latest data.
     */
    fun buildItems(): MutableList<DeviceItemBean> {
        // Each power field packs two ports, split into a firstByte part and a secondByte part;
        // USB-A values are used as they are.
        val a1e = ByteConverter.firstByte(realTimeBean?.usbAPower ?: 0).toInt()
        val a2e = ByteConverter.secondByte(realTimeBean?.usbAPower ?: 0).toInt()
        // Negative parts are input, so output values are clamped: a firstByte of -20 gives c1e =
        // 0, and TYPE-C1 shows 0 W and inactive.
        val c1e = ByteConverter.firstByte(realTimeBean?.typeCPower ?: 0).toInt().coerceAtLeast(0)
        val c2e = ByteConverter.secondByte(realTimeBean?.typeCPower ?: 0).toInt().coerceAtLeast(0)
        val c3e = ByteConverter.firstByte(realTimeBean?.dcOutputPower ?: 0).toInt().coerceAtLeast(0)
        val c4e = ByteConverter.secondByte(realTimeBean?.dcOutputPower ?: 0).toInt().coerceAtLeast(0)

        // negative type-C values are input power
        val c1i = -ByteConverter.firstByte(realTimeBean?.typeCPower ?: 0).toInt().coerceAtMost(0)
        // The minus applies after coerceAtMost, so a part of -20 gives 20 and a part of 15 gives
        // 0; for the same part, c1i and c1e are never both above zero.
        val c2i = -ByteConverter.secondByte(realTimeBean?.typeCPower ?: 0).toInt().coerceAtMost(0)

        // Defaults to 0 when there is no data, so the header always shows a number.
        mBinding.tvProgress.text = "${realTimeBean?.batteryLevel ?: 0}"

        run { // 上面的小卡片的
            // Total input is the two type-C inputs plus DC input; for example, parts of -20 and 15
            // with dcInputPower 60 give 20 + 0 + 60 = "80W".
            val content = c1i + c2i + (realTimeBean?.dcInputPower ?: 0)
            mBinding.tvInputContent.text = "${content}W"
            if (outputMode) {
                mBinding.tvTime.text =
                    "${BluetoothHelper.formatRemainingTime(this, realTimeBean?.remainingTime ?: 0)}${getString(R.string.device_can_use)}"
            } else {
                val chargeTimeText =
                    "${BluetoothHelper.formatRemainingTime(this, realTimeBean?.chargeTime ?: 0)}${getString(R.string.device_full)}"
                // When no power is coming in, this shows the "not charged" text instead of a
                // charge time.
                mBinding.tvTime.text =
                    if (content <= 0) getString(R.string.device_not_charged) else chargeTimeText

                // Checked after the text above, so a fully charged state overrides both the charge
                // time and the "not charged" text.
                val isFull = realTimeBean?.state3?.fullyCharged == 1
                if (isFull) {
                    mBinding.tvTime.text = getString(R.string.device_full)
                }
            }

            mBinding.tvOutContent.text = "${realTimeBean?.outputPower ?: 0}W"
        }

        // This parses as (flashlightMode ?: 0) > 0, so a null state counts as off. flashlightMode
        // keeps the raw mode for the icon choice below.
        val flashlightOn = realTimeBean?.state1?.flashlightMode ?: 0 > 0 // 手电筒
        val flashlightMode = realTimeBean?.state1?.flashlightMode ?: 0
        // Same precedence as flashlightOn: (ambientLight ?: 0) > 0.
        val ambientOn = realTimeBean?.state1?.ambientLight ?: 0 > 0 // 环境灯

        // The output tab gives four cards for non-mini (ports, flashlight, DC, AC) and two for
        // mini (ports, AC with ambient light); the input tab gives two.
        return if (outputMode) {
            // Each port is active only when its power is above zero, and it shows that power; on
            // mini the type-C labels read TYPE-C instead of USB-C.
            val listInterface = listOf(
                OutInterFaceBean(
                    a1e > 0,
                    R.drawable.selector_out_interface_usb,
                    "USB-A1",
                    a1e
                ),
                OutInterFaceBean(
                    a2e > 0,
                    R.drawable.selector_out_interface_usb,
                    "USB-A2",
                    a2e
                ),
                OutInterFaceBean(
                    c1e > 0,
                    R.drawable.selector_out_interface_typec,
                    if (mini) "TYPE-C1" else "USB-C1",
                    c1e
                ),
                OutInterFaceBean(
                    c2e > 0,
                    R.drawable.selector_out_interface_typec,
                    if (mini) "TYPE-C2" else "USB-C2",
                    c2e
                ),
            ).toMutableList()
            // On mini the two parts of dcOutputPower become ports C3 and C4, whereas non-mini
            // shows dcOutputPower whole in the DC card.
            if (mini) {
                listInterface.add(
                    OutInterFaceBean(
                        c3e > 0,
                        R.drawable.selector_out_interface_typec,
                        "TYPE-C3",
                        c3e
                    )
                )
                listInterface.add(
                    OutInterFaceBean(
                        c4e > 0,
                        R.drawable.selector_out_interface_typec,
                        "TYPE-C4",
                        c4e
                    )
                )
            }
            // The card switch follows state1.outputSwitch, not the port powers; the switch can be
            // on while all ports show 0.
            val itemOutputInterface = DeviceItemBean(
                (realTimeBean?.state1?.outputSwitch ?: 0) > 0, interFaceData = listInterface,
                title = getString(R.string.device_output_Interface)
            )


            // Only the icon whose position matches flashlightMode 1 to 4 is coloured, and only
            // while flashlightOn is true. Mode 0 leaves all four grey.
            val ledList = mutableListOf(
                if (flashlightOn && flashlightMode == 1) R.mipmap.device_icon_full_sun else R.mipmap.device_icon_full_sun_grey,
                if (flashlightOn && flashlightMode == 2) R.mipmap.divice_icon_unfull_sun else R.mipmap.divice_icon_unfull_sun_grey,
                if (flashlightOn && flashlightMode == 3) R.mipmap.device_icon_sos else R.mipmap.device_icon_sos_grey,
                if (flashlightOn && flashlightMode == 4) R.mipmap.device_icon_baoshan else R.mipmap.device_icon_baoshan_grey,
            )
            // On mini the second card is titled with the AC string and nests the ambient light;
            // that is why ac and itemDc are left out of the list below.
            val itemFlashlight = if (mini) {
                DeviceItemBean(
                    (realTimeBean?.state1?.acSwitch ?: 0) > 0,
                    isMini = true,
                    title = getString(R.string.device_ac),
                    deviceItemBean = DeviceItemBean(
                        ambientOn,
                        iconData = mutableListOf(if (ambientOn) R.mipmap.device_icon_ambient else R.mipmap.device_icon_ambient_grey),
                        status1Bean = realTimeBean?.state1,
                        title = getString(R.string.device_ambient_light)
                    ),
                    acData = AcOutBean(
                        (realTimeBean?.acOutputPower ?: 0) > 0,
                        realTimeBean?.state3?.acStatus,
                        R.drawable.selector_out_interface_dc,
                        "AC",
                        realTimeBean?.acOutputPower,
                        "50Hz", "60Hz"
                    ),
                    itemType = 1
                )
            } else {
                // The nested ambient item carries state1 together with its title, which
                // onMessageEvent routes to setAmbientLight.
                DeviceItemBean(
                    flashlightOn, title = getString(R.string.device_flashlight),
                    iconData = ledList,
                    deviceItemBean = DeviceItemBean(
                        ambientOn,
                        iconData = mutableListOf(if (ambientOn) R.mipmap.device_icon_ambient else R.mipmap.device_icon_ambient_grey),
                        status1Bean = realTimeBean?.state1,
                        title = getString(R.string.device_ambient_light)
                    ),
                    itemType = 1
                )
            }
            // Non-mini only: a single DC port showing the whole dcOutputPower.
            val itemDc =
                DeviceItemBean(
                    (realTimeBean?.state1?.dcSwitch ?: 0) > 0,
                    interFaceData = mutableListOf(
                        OutInterFaceBean(
                            (realTimeBean?.dcOutputPower ?: 0) > 0,
                            R.drawable.selector_out_interface_dc,
                            "DC",
                            realTimeBean?.dcOutputPower ?: 0
                        )
                    ),
                    title = getString(R.string.device_dc_output)
                )
            // The AC card shows acOutputPower and acStatus, with 50Hz and 60Hz as the two offered
            // choices.
            val ac =
                DeviceItemBean(
                    (realTimeBean?.state1?.acSwitch ?: 0) > 0,
                    acData = AcOutBean(
                        (realTimeBean?.acOutputPower ?: 0) > 0,
                        realTimeBean?.state3?.acStatus,
                        R.drawable.selector_out_interface_dc,
                        "AC",
                        realTimeBean?.acOutputPower,
                        "50Hz", "60Hz"
                    ),
                    title = getString(R.string.device_ac)
                )

            (listOf(itemOutputInterface) + listOf(
                itemFlashlight
            ) + (if (mini) listOf() else listOf(itemDc, ac))).toMutableList()
        } else {
            // Parsed as (chargeType ?: 0) > 0, so any of the types mapped below, 1 to 3, counts as
            // charging.
            val charging = realTimeBean?.state1?.chargeType ?: 0 > 0
            val listInterface = listOf(
                OutInterFaceBean(
                    c1i > 0,
                    R.drawable.selector_out_interface_typec,
                    "TYPE-C1",
                    c1i
                ),
            ).toMutableList()
            // Non-mini adds a second type-C input; mini shows only TYPE-C1 as an input.
            if (!mini) {
                listInterface.add(
                    OutInterFaceBean(
                        c2i > 0,
                        R.drawable.selector_out_interface_typec,
                        "TYPE-C2",
                        c2i
                    )
                )
            }
            // The type-C input card's first flag is always false here, unlike the DC input card,
            // which uses charging.
            val iTypeC = DeviceItemBean(
                false,
                isInput = true,
                title = "TYPE-C" + getString(R.string.device_input),
                interFaceData = listInterface,
            )

            // The DC input label comes from chargeType, and the port is active only while
            // dcInputPower is above zero.
            val iDc =
                DeviceItemBean(
                    charging,
                    isInput = true,
                    title = getString(R.string.device_dc_input),
                    interFaceData = mutableListOf(
                        OutInterFaceBean(
                            (realTimeBean?.dcInputPower ?: 0) > 0,
                            R.drawable.selector_out_interface_dc,
                            when (realTimeBean?.state1?.chargeType) {
                                // For type 1, mini shows the charge label and other models show
                                // the adapter label; any value outside 1 to 3, including null,
                                // shows "no charge".
                                1 -> if (mini) getString(R.string.device_charge) else getString(R.string.device_adapter)
                                2 -> getString(R.string.device_solar_energy)
                                3 -> getString(R.string.device_car_charger)
                                else -> getString(R.string.device_no_charge)
                            },
                            realTimeBean?.dcInputPower ?: 0
                        )
                    )
                )
            // Both input cards have fixed, distinct titles, so diffing by title stays valid after
            // switching tabs.
            listOf(iTypeC, iDc).toMutableList()
        }
    }

    override fun onClick(v: View?) {
        // Each tab acts only when it is not already selected, so a repeated tap neither rebuilds
        // the list nor recolours the tabs.
        when (v?.id) {

            R.id.slOut -> {
                if (!outputMode) {
                    outputMode = true
                    updateTabColors()
                    (mBinding.recyclerView.adapter as DeviceItemAdapter).run {
                        // Uses setList here, whereas realtime updates use setDiffNewData;
                        // switching tabs replaces the card set with different titles.
                        setList(buildItems())
                    }
                }
            }
            R.id.slInput -> {
                if (outputMode) {
                    outputMode = false
                    updateTabColors()
                    (mBinding.recyclerView.adapter as DeviceItemAdapter).run {
                        setList(buildItems())
                    }
                }
            }
        }
    }

    /**
     * Colours both tabs from outputMode: the selected tab gets the COMMON_48916F background with
     * the COMMON_66D0D0D0 shadow and white text, and the other tab gets COMMON_FFF, COMMON_0000
     * and COMMON_FF414F48. slRightSwitch and the output texts follow outputMode, while
     * slLeftSwitch and the input texts follow its inverse.
     */
    private fun updateTabColors() {
        mBinding.slRightSwitch.setLayoutBackground(
            ViewUtils.getColor(
                this,
                if (outputMode) CommonR.color.COMMON_48916F
                else CommonR.color.COMMON_FFF
            )
        )
        mBinding.slRightSwitch.setShadowColor(
            ViewUtils.getColor(
                this,
                if (outputMode) CommonR.color.COMMON_66D0D0D0
                else CommonR.color.COMMON_0000
            )
        )

        mBinding.tvOutContent.setTextColor(
            ViewUtils.getColor(
                this,
                if (outputMode) CommonR.color.COMMON_FFF
                else CommonR.color.COMMON_FF414F48
            )
        )
        mBinding.tvOutInfo.setTextColor(
            ViewUtils.getColor(
                this,
                if (outputMode) CommonR.color.COMMON_FFF
                else CommonR.color.COMMON_FF414F48
            )
        )

        mBinding.slLeftSwitch.setLayoutBackground(
            ViewUtils.getColor(
                this,
                if (!outputMode) CommonR.color.COMMON_48916F
                else CommonR.color.COMMON_FFF
            )
        )
        mBinding.slLeftSwitch.setShadowColor(
            ViewUtils.getColor(
                this,
                if (!outputMode) CommonR.color.COMMON_66D0D0D0
                else CommonR.color.COMMON_0000
            )
        )

        mBinding.tvInputContent.setTextColor(
            ViewUtils.getColor(
                this,
                if (!outputMode) CommonR.color.COMMON_FFF
                else CommonR.color.COMMON_FF414F48
            )
        )
        mBinding.tvInputInfo.setTextColor(
            ViewUtils.getColor(
                this,
                if (!outputMode) CommonR.color.COMMON_FFF
                else CommonR.color.COMMON_FF414F48
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BleViewEvent?) {
        // A null event is dropped before any command is sent.
        event ?: return
        // Matches the event title against the same localized strings that buildItems used as card
        // titles, so a card title and its branch here must use the same resource; titles that
        // match nothing are ignored.
        when (event.title) {
            // Switch cards send 1 when checked and 0 otherwise; value-based branches pass
            // event.value through unchanged.
            getString(R.string.device_output_Interface) -> BleManager.setOutputInterface(if (event.isChecked) 1 else 0)

            getString(R.string.device_flashlight) -> BleManager.setFlashlight(event.value)

            getString(R.string.device_ambient_light) -> BleManager.setAmbientLight(if (event.isChecked) 1 else 0)

            getString(R.string.device_ambient_color) -> BleManager.setAmbientColor(event.value)

            getString(R.string.device_ambient_breath) -> BleManager.setAmbientBreath(event.value)

            getString(R.string.device_dc_output) -> BleManager.setDcOutput(if (event.isChecked) 1 else 0)

            // The mini AC card, which nests the ambient light, also carries this title, so its
            // switch routes here as well.
            getString(R.string.device_ac) -> BleManager.setAc(if (event.isChecked) 1 else 0)

            getString(R.string.device_achz) -> BleManager.setAcHz(event.value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleUnbindEvent(event: BleSettingsEvent?) {
        // Closes the screen when the settings event has an empty or null device name, or asks to
        // finish.
        if (TextUtils.isEmpty(event?.deviceName) || event?.isFinish == true) finish()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so that no event is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
