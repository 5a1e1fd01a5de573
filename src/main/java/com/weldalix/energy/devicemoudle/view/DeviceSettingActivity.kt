/*
 * Shows the settings list for one Bluetooth device, opens an editor screen for some rows, and
 * writes the edited standby times back through BleManager. initView builds the rows, binds the
 * adapter with a diff callback and starts polling device status every 500 ms. Status replies
 * arrive as CommandEvent over EventBus, which rebuilds the list so only changed rows redraw. Row
 * positions are fixed by buildSettingList, and the click, editor and result handlers all depend on
 * that order. The EventBus registration and the polling job are both released in onDestroy.
 */
package com.weldalix.energy.devicemoudle.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import app.ble.BleManager
import app.device2.BluetoothHelper
import ble.event.BleSettingsEvent
import ble.event.CommandEvent
import ble.event.DeviceSettingBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.data.entity.DeviceSettingItemBean
import com.weldalix.energy.devicemoudle.data.entity.DeviceSettingListBean
import com.weldalix.energy.devicemoudle.databinding.DeviceItemSettingBinding
import com.weldalix.energy.devicemoudle.databinding.DevicePopConfirmBinding
import com.weldalix.energy.devicemoudle.model.DeviceModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import ui.initStatusBar
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

/**
 * @desc: 设备管理
 */
class DeviceSettingActivity : LanguageBaseActivity<DeviceModel,
        com.weldalix.energy.devicemoudle.databinding.DeviceActivitySettingAcitityBinding>() {
    /**
     * Holds the polling coroutine from loadMainData so onDestroy can cancel it.
     */
    var refreshJob: kotlinx.coroutines.Job? = null
    /**
     * Current rows in buildSettingList order; createItemBean reads by position, so it must be set
     * before any click.
     */
    var items: MutableList<DeviceSettingBean>? = null
    var adapter: BaseMultiItemQuickAdapter<DeviceSettingBean, BaseViewHolder>? = null

    /**
     * Last standby time reported by the device, passed to the editor as the "time" extra for
     * position 3.
     */
    var deviceTime: Int? = 0
    /**
     * Last AC standby time reported by the device, passed as the "time" extra for position 4.
     */
    var acTime: Int? = 0

    /**
     * Device identifier read from the launching intent and attached to editor beans and unbind or
     * update events.
     */
    var deviceKey = ""

    override fun getLayoutId(): Int {
        return R.layout.device_activity_setting_acitity
    }

    override fun createViewModel(): DeviceModel {
        return DeviceModel()
    }

    /**
     * The editor returns a title and value; the title is compared with the localized row names to
     * decide which command to write.
     */
    private fun onSettingResult(result: ActivityResult) {
        val data: Intent? = result.data
        if (data != null && result.resultCode == RESULT_OK) {
            val value = data.getIntExtra("value_data", 0)
            val title = data.getStringExtra("title_data")
            if (title == getString(R.string.device_standby_time)) {
                // Values of zero or less, including the 0 default when "value_data" is missing,
                // send nothing to the device.
                if (value > 0) {
                    BleManager.writeStandbyTime(value)
                }
            }
            if (title == getString(R.string.device_ac_standby_time)) {
                if (value > 0) {
                    BleManager.writeAcStandbyTime(value)
                }
            }
        }
    }

    fun onUnbindClick(view: View) {
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {
            override fun getImplLayoutId(): Int {
                return R.layout.device_pop_confirm
            }

            override fun onCreate() {
                val binding = DevicePopConfirmBinding.bind(popupImplView)
                binding.tvContent.text = context.getString(R.string.deivce_confir_unbind)
                binding.tvConfirm.text = context.getString(R.string.device_confirm)
                // Confirming posts the unbind request for this device key and closes this screen
                // without waiting for a reply.
                binding.tvConfirm.setOnClickListener {
                    dismiss()
                    EventBus.getDefault().post(BleSettingsEvent(deviceKey))
                    finish()
                }
                binding.tvCancle.setOnClickListener {
                    dismiss()
                }
            }
        }).show()
    }

    private fun onItemClick(launcher: ActivityResultLauncher<Intent>,
                            thisAdapter: BaseMultiItemQuickAdapter<DeviceSettingBean, BaseViewHolder>,
                            baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position 6 is the firmware row; it posts an update request instead of opening the
        // editor.
        if (position == 6) {
            EventBus.getDefault().post(BleSettingsEvent(deviceKey, isUpdate = true))
        } else {
            val bean = createItemBean(position)
            // createItemBean returns null for positions 0, 2 and 5, which are section titles, so
            // those clicks do nothing.
            if (bean != null) {
                // Rows after position 1, the standby time rows, need a live connection; renaming
                // at position 1 opens even while disconnected.
                if (position > 1 && (BleManager.connection?.isConnected() != true)) {
                    com.luck.picture.lib.utils.ToastUtils.showToast(this, getString(R.string.device_off))
                    return
                }
                val intent = Intent(thisAdapter.context, DeviceSettingItemActivity::class.java)
                bean.mac = deviceKey
                intent.putExtra("DeviceSettingItemBean", bean)
                // Seeds the editor with the current value; e.g. a click on position 3 sends the
                // last reported deviceTime.
                if (position == 3) {
                    intent.putExtra("time", deviceTime)
                }
                if (position == 4) {
                    intent.putExtra("time", acTime)
                }
                launcher.launch(intent)
            }
        }
    }

    /**
     * Builds the editor model from the row at index; it supports only 1 (rename) and 3 or 4
     * (standby times) and returns null otherwise.
     */
    fun createItemBean(index: Int): DeviceSettingItemBean? {
        // get throws for an index outside the list, so callers must pass a position within the
        // seven rows.
        val row = items?.get(index)
        var bean: DeviceSettingItemBean? = null
        when (index) {
            1 -> {
                val list = mutableListOf<DeviceSettingListBean>()
                // The rename editor has one text field with a fixed hint plus reset and confirm
                // buttons.
                list.add(DeviceSettingListBean(name = getString(R.string.device_name), editTextHint = "IMR 500W"))
                bean = DeviceSettingItemBean(
                    title = row?.name,
                    info = getString(R.string.device_input_support),
                    leftButton = getString(R.string.device_init),
                    rightButton = getString(R.string.device_confirm),
                    list = list
                )
            }

            3, 4 -> {
                val list = mutableListOf<DeviceSettingListBean>()
                // Standby editors get a single entry of itemType 2 titled with the row name, and
                // only a confirm button.
                list.add(
                    DeviceSettingListBean(
                        name = row?.name, itemType = 2
                    )
                )
                bean = DeviceSettingItemBean(
                    title = row?.name, info = "", rightButton = getString(R.string.device_confirm), list = list
                )
            }
        }
        return bean
    }

    fun bindAdapter(adapter: BaseMultiItemQuickAdapter<DeviceSettingBean, BaseViewHolder>,
                    launcher: ActivityResultLauncher<Intent>) {
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<DeviceSettingBean>() {
            // Rows are matched by their localized name, so each row name must be distinct for
            // diffing to pair old and new rows.
            override fun areItemsTheSame(oldItem: DeviceSettingBean, newItem: DeviceSettingBean): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: DeviceSettingBean, newItem: DeviceSettingBean): Boolean {
                // Only content is compared, so a refresh redraws just the standby time rows whose
                // formatted value changed.
                return oldItem.content == newItem.content
            }
        })

        // Passes the first row list to the adapter through the diff path used later by
        // onMessageEvent.
        adapter.setDiffNewData(items)
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(launcher, adapter, baseAdapter, view, position)
        }
    }

    override fun initView() {
        // Registers before polling starts so status replies that arrive right away reach
        // onMessageEvent.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        initStatusBar()
        val launcher = registerSettingLauncher()
        deviceKey = intent.getStringExtra("key_device").toString()
        // Rows must exist before bindAdapter, which hands them to the adapter.
        items = buildSettingList()
        binding.includeTop.tvTitle.text = getString(R.string.device_settings)
        binding.includeTop.ivLeft.setOnClickListener { view -> onBackClick(view) }

        adapter = object : BaseMultiItemQuickAdapter<DeviceSettingBean, BaseViewHolder>() {
            init {
                // Type 0 uses the title layout, whose root is cast to TextView in convert; type 1
                // uses the icon row layout.
                addItemType(0, R.layout.device_item_setting_title)
                addItemType(1, R.layout.device_item_setting)
            }

            override fun convert(holder: BaseViewHolder, item: DeviceSettingBean) {
                when (holder.itemViewType) {
                    0 -> {
                        val tvInfo = holder.itemView as TextView
                        tvInfo.text = item.name
                    }

                    1 -> {
                        val b = DeviceItemSettingBinding.bind(holder.itemView)
                        b.nameText.text = item.name
                        b.contentText.text = item.content
                        b.rightIcon.visibility = if (item.isArrow == true) View.VISIBLE else View.GONE
                        // The left icon is set only when the row carries one; title rows have no
                        // icon.
                        item.iconResId?.let { b.leftIcon.setImageResource(it) }
                    }
                }
            }
        }.apply {
            bindAdapter(this, launcher)
        }
        binding.recyclerView.adapter = adapter
        // With no item animator, the diff updates caused by regular status replies apply without
        // change animations.
        binding.recyclerView.itemAnimator = null

        binding.slBottom.setOnClickListener { view -> onUnbindClick(view) }

        loadMainData()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onBleUnbindEvent(event: BleSettingsEvent?) {
        // Only events with isFinish true close the screen; other BleSettingsEvent posts are
        // ignored here.
        if (event?.isFinish == true) {
            finish()
        }
    }

    override fun onDestroy() {
        // Stops polling before unregistering, so no further status requests are made after the
        // screen is destroyed.
        refreshJob?.cancel()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 收到待机时间后刷新列表
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: CommandEvent?) {
        // Replies carrying neither time above zero leave the list and stored times unchanged.
        if ((event?.deviceTime ?: 0) > 0 || (event?.acTime ?: 0) > 0) {
            // When only one time is positive, the missing one is stored as 0, e.g. deviceTime 300
            // with a null acTime stores acTime 0.
            deviceTime = event?.deviceTime ?: 0
            acTime = event?.acTime ?: 0
            // Rebuilds all rows with the new times; the diff callback then limits redraws to rows
            // whose content text changed.
            items = buildSettingList(event?.deviceTime, event?.acTime)
            adapter?.setDiffNewData(items)
        }
    }

    /**
     * 每500毫秒轮询一次
     */
    fun loadMainData() {
        // Asks for status once at once; the flow's first emission, which comes before any delay,
        // asks again immediately.
        BleManager.requestStatus()
        refreshJob = flow<Int> {
            // The count only keeps the loop running; each value is ignored, so in practice polling
            // lasts until the scope or refreshJob is cancelled.
            for(i in Int.MAX_VALUE downTo 0) {
                emit(i)
                // The delay follows each emit, so requests after the first pair are spaced 500 ms
                // apart.
                kotlinx.coroutines.delay(500)
            }
        }.onEach {
            BleManager.requestStatus()
        }.launchIn(lifecycle.coroutineScope)
    }

    /**
     * Defines the fixed row order the click handlers rely on: 0 title, 1 rename, 2 title, 3
     * standby, 4 AC standby, 5 title, 6 firmware.
     */
    fun buildSettingList(deviceTime: Int? = 0, acTime: Int? = 0): MutableList<DeviceSettingBean> {

        val iconAmbient = R.mipmap.device_icon_ambient
        return mutableListOf(
            DeviceSettingBean(
                name = getString(R.string.device_common_problem),
                itemType = 0
            ),

            DeviceSettingBean(
                iconResId = iconAmbient,
                name = getString(R.string.device_modify_name)
            ),

            DeviceSettingBean(
                name = getString(R.string.device_standby),
                itemType = 0
            ),
            DeviceSettingBean(
                iconResId = iconAmbient,
                name = getString(R.string.device_standby_time),
                content = BluetoothHelper.formatRemainingTime(this, deviceTime ?: 0))
            ,
            DeviceSettingBean(
                iconResId = iconAmbient,
                name = getString(R.string.device_ac_standby_time),
                content = BluetoothHelper.formatRemainingTime(this, acTime ?: 0)
            ),
            DeviceSettingBean(
                name = getString(R.string.device_other),
                itemType = 0
            ),
            DeviceSettingBean(
                iconResId = iconAmbient,
                name = getString(R.string.device_firmware)
            )

        )
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Routes every editor result to onSettingResult, which reads the "value_data" and "title_data"
     * extras.
     */
    fun registerSettingLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingResult(result)
        }
    }
}
