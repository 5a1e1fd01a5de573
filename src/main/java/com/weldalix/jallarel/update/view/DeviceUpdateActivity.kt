/*
 * Shows a firmware upgrade screen for the device passed in the intent. It asks the view model
 * whether an upgrade exists and starts it over BLE when the user taps the update view. Progress
 * arrives as UpdateProgressBean events on the main thread. Each event updates a four-step icon row
 * and the status text, and queues a five-second stall check on UpdateHandler. A "Disconnected"
 * CommandEvent triggers a reconnect, and "Connected" resumes the transfer after two seconds
 * through the shared resume runnable. The "isUpdate" MMKV flag is written true in initView and
 * false in onDestroy, which also clears all pending callbacks.
 */
package com.weldalix.jallarel.update.view

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelLazy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldalix.jallarel.R
import com.weldalix.energy.devicemoudle.R as DeviceR
import com.weldalix.jallarel.databinding.DeviceActivityUpdateBinding
import com.weldalix.jallarel.main.data.entity.IapLocalBean
import com.weldalix.jallarel.main.data.entity.UserListResultBean
import com.weldalix.jallarel.update.DeviceUpdateModel
import com.weldalix.jallarel.update.data.DeviceInfoBean
import app.update.model.UpgradeInfo
import com.weldalix.energy.devicemoudle.data.entity.UpdateProgressBean
import com.tencent.mmkv.MMKV
import app.ble.BleManager
import ble.event.BleSettingsEvent
import ble.event.CommandEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.net.util.ToastUtil
import utils.ViewUtils
import java.lang.ref.WeakReference

/*
    固件升级
 */
@AndroidEntryPoint
class DeviceUpdateActivity :
    Hilt_DeviceUpdateActivity<DeviceUpdateModel, DeviceActivityUpdateBinding>() {
    /**
     * Filled from the intent in initView. If the extra is missing it stays null, and the null-safe
     * reads below fall back to empty strings or "1".
     */
    private var userListResult: UserListResultBean? = null
    /**
     * The device mac, used as the id for every view-model call and posted event. It is empty when
     * there is no user list result.
     */
    var deviceId = ""
    /**
     * Lazy, so the handler is created on first use. It runs on the main looper, like the event
     * subscribers that use it.
     */
    val handler: UpdateHandler by lazy { UpdateHandler(this) }
    /**
     * Kept as a single instance so that onDestroy can remove exactly what onCommandEvent posted.
     */
    private val resume = Runnable { startUpdating() }
    /**
     * Holds the activity weakly, so a delayed stall message does not keep a closed screen
     * reachable.
     */
    class UpdateHandler(activity: DeviceUpdateActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity?.binding?.run {
                // msg.obj is the text shown when the check was queued. If "25%" was queued and the
                // view still reads "25%", the upgrade restarts; if it now reads "38%", nothing
                // happens.
                if (tvVersion.text == msg.obj.toString()) { //升级卡住不动了，超过5秒的没更新，走刷新界面功能
                    // Drops the other queued stall checks so they cannot trigger another restart.
                    removeCallbacksAndMessages(null)
                    tvVersion.text = ""
                    // Resets all four step icons to the initial image before startUpgrade runs
                    // again.
                    activity.initAdapter(this)
                    // Relies on slUpdate.tag still holding the UpgradeInfo stored by the
                    // checkUpgrade callback in initView.
                    activity.viewModel.startUpgrade(activity.deviceId, slUpdate.tag as UpgradeInfo)
                }
            }
        }
    }

    override fun createViewModel(): DeviceUpdateModel {
        // Scopes the view model to this activity's store and resolves it at once.
        return ViewModelLazy(
            DeviceUpdateModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        ).value
    }

    /**
     * Installs a fresh adapter with four identical initial icons, one per quarter of progress.
     * Used at start and on a stall restart.
     */
    private fun initAdapter(binding: DeviceActivityUpdateBinding) {
        binding.apply {
            recyclerView.adapter = UpdateStatusAdapter().apply {
                setList(
                    listOf(
                        DeviceR.mipmap.device_update_3,
                        DeviceR.mipmap.device_update_3,
                        DeviceR.mipmap.device_update_3,
                        DeviceR.mipmap.device_update_3,
                    )
                )
            }
        }
    }

    /**
     * Changes icons only at exact percentages. Each slot becomes device_update_2 at its first
     * threshold and device_update_1 at its second, so 38 marks slot 1 as in progress and 50
     * completes it. Values between thresholds, such as 30, change nothing.
     */
    private fun updateProgressIcon(binding: DeviceActivityUpdateBinding, percent: Int) {
        binding.recyclerView.adapter.apply {
            // The cast assumes the adapter set by initAdapter, whose items are Int resource ids.
            val adapter = this@apply as BaseQuickAdapter<Int, *>
            when (percent) {
                1 -> {
                    adapter.data[0] = DeviceR.mipmap.device_update_2
                    adapter.setList(adapter.data)
                }

                25 -> {
                    adapter.data[0] = DeviceR.mipmap.device_update_1
                    adapter.setList(adapter.data)
                }

                38 -> {
                    adapter.data[1] = DeviceR.mipmap.device_update_2
                    adapter.setList(adapter.data)
                }

                50 -> {
                    adapter.data[1] = DeviceR.mipmap.device_update_1
                    adapter.setList(adapter.data)
                }

                62 -> {
                    adapter.data[2] = DeviceR.mipmap.device_update_2
                    adapter.setList(adapter.data)
                }

                75 -> {
                    adapter.data[2] = DeviceR.mipmap.device_update_1
                    adapter.setList(adapter.data)
                }

                88 -> {
                    adapter.data[3] = DeviceR.mipmap.device_update_2
                    adapter.setList(adapter.data)
                }

                100 -> {
                    adapter.data[3] = DeviceR.mipmap.device_update_1
                    adapter.setList(adapter.data)
                }
            }
        }
    }

    override fun initView() {
        // Registered before any upgrade can start, so no progress or connection events are missed.
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        userListResult = intent.getParcelableExtra<UserListResultBean>(UserListResultBean::class.java.name)
        MMKV.defaultMMKV().encode("isUpdate", true)
        deviceId = userListResult?.mac ?: ""
        ViewUtils.initStatusBar(this)
        binding.apply {
            includeTop.apply {
                tvTitle.text = getString(R.string.guge_firmware_upgrade)
                ivRight.visibility = View.GONE
                ivLeft.setOnClickListener { finish() }
            }
            // Uses the alias, or the name when the alias is null or empty.
            tvName.text =
                if (TextUtils.isEmpty(userListResult?.alias)) userListResult?.name else userListResult?.alias
            tvSN.text = "SN:${userListResult?.sn}"
            // Without a firmware name it shows productCode_firmwareVersion, so "P" and "2.1" give
            // "P_2.1".
            tvTip.text =
                if (TextUtils.isEmpty(userListResult?.firmwareName)) "${userListResult?.productCode}_${userListResult?.firmwareVersion}" else userListResult?.firmwareName

            // The callback reveals the update group and stores the UpgradeInfo in slUpdate.tag.
            // Both the click listener and UpdateHandler later cast that tag.
            viewModel.checkUpgrade(
                userListResult?.productCode ?: "",
                userListResult?.firmwareVersion ?: "",
                userListResult?.deviceType?.toString() ?: "1"
            ) {
                groupCanUpdate.visibility = View.VISIBLE
                slUpdate.tag = it
            }
            slUpdate.setOnClickListener {
                // Starts only when the connection reports isConnected(). Otherwise it shows a toast
                // and leaves the view as it is.
                if (BleManager.connection?.isConnected() == true) {
                    groupCanUpdate.visibility = View.GONE
                    groupUpdating.visibility = View.VISIBLE
                    val rotate = AnimationUtils.loadAnimation(this@DeviceUpdateActivity,
                        R.anim.rotate_anim)
                    ivAnimation.animation = rotate
                    ivAnimation.startAnimation(rotate)
                    // Here "it" is slUpdate, so its tag is the UpgradeInfo from checkUpgrade.
                    viewModel.startUpgrade( deviceId, it.tag as UpgradeInfo)
                    // Posted after startUpgrade, with this mac and isFinish set to true.
                    EventBus.getDefault().post(BleSettingsEvent(unBindMac = deviceId, isFinish = true))
                } else {
                    ToastUtil.showToastResourceFor(R.string.main_device_leave)
                }
            }
            initAdapter(this)
            viewModel.loadDeviceInfo(
                DeviceInfoBean(
                    userListResult?.productCode,
                    userListResult?.firmwareVersion,
                    userListResult?.hardwareType
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_update
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommandEvent(commandEvent: CommandEvent?) {
        commandEvent?.let {
            // Clears queued stall checks so the wait for reconnection is not treated as a stalled
            // transfer, then asks BleManager to reconnect.
            if (commandEvent.bleMsg == "Disconnected" && !isFinishing) {
                handler.removeCallbacksAndMessages(null)
                binding.tvVersion.text = getString(R.string.re_device_disconnect)
                BleManager.reconnect(application)
            }
            // Unlike the disconnect branch, this branch does not check isFinishing.
            if (commandEvent.bleMsg == "Connected") {
                binding.tvVersion.text = getString(R.string.re_connect_success)
                // Waits 2 s after reconnecting, then resumes the upgrade rather than starting it
                // again. A later "Disconnected" leaves it queued; onDestroy drops it.
                window.decorView.postDelayed(resume, 2000)
            }
        }
    }

    override fun onDestroy() {
        // Stops the animation and both kinds of pending callbacks before disconnecting, so no
        // stall restart or resume runs after the screen closes.
        binding.ivAnimation.clearAnimation()
        handler.removeCallbacksAndMessages(null)
        window.decorView.removeCallbacks(resume)
        BleManager.disconnect()
        MMKV.defaultMMKV().encode("isUpdate", false)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProgressBeanEvent(updateProgressBean: UpdateProgressBean?) {
        updateProgressBean?.let {
            // An event with a non-empty msg only shows that text. It updates no icons and queues
            // no stall check.
            if (!TextUtils.isEmpty(updateProgressBean.msg))
                binding.tvVersion.text = updateProgressBean.msg
            else {
                // Int.MAX_VALUE 表示升级完成
                if (updateProgressBean.current != Int.MAX_VALUE) {
                    binding.apply {
                        // For example, current 512 and size 2048 give 25.0, which
                        // becomes 25. A null value becomes 0.
                        val percent =
                            ((updateProgressBean.current?.toFloat()
                                ?: 0f) / (updateProgressBean.size
                                ?: 0) * 100).toInt()
                        updateProgressIcon(this, percent)
                        tvVersion.text = "${percent}%"
                        // Each progress update queues a check carrying the text just shown;
                        // UpdateHandler compares it five seconds later.
                        val message = Message.obtain()
                        message.obj = tvVersion.text
                        handler.sendMessageDelayed(message, 5000)
                    }
                } else {
                    // Stores an IapLocalBean for this device with false before leaving the screen.
                    viewModel.saveIapLocal( IapLocalBean(deviceId,false))
                    // Finishing first, so this screen ignores the Disconnected event it posts for the others.
                    finish()
                    EventBus.getDefault().post(CommandEvent(address = deviceId, bleMsg = "Disconnected"))
                    ToastUtil.showToastResourceFor(R.string.main_update_success)
                }
            }
        }
    }

    /**
     * Used on resume after a reconnect. It calls transferFile instead of startUpgrade.
     */
    private fun startUpdating() {
        binding.tvVersion.text = getString(R.string.updataing)
        viewModel.transferFile( deviceId)
    }

}
