/*
 * Shows the user's devices as cards in a banner fed by the view model's state, and sends taps and
 * EventBus events back to the view model or on to other screens. initView registers with EventBus,
 * wires the banner and buttons, and starts collecting state; each emission resets the banner's
 * pages and returns it to the selected card. It then loads the user list. The subscribers run on
 * the main thread and change the card objects in the current state directly. They find a card by
 * its Bluetooth address or by its remote mac. onDestroy undoes the registration made in initView.
 */
package com.weldalix.jallarel.main.view

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ble2.BaseState
import app.device.MainBean
import app.device.UserUnbindingRequestBean
import app.device.UserUpdateRequestBean
import ble.event.BleManagerEvent
import ble.event.BleSettingsEvent
import ble.event.CommandEvent
import com.king.zxing.CameraScan
import com.weldalix.energy.devicemoudle.data.entity.DeviceDataBean
import com.weldalix.energy.devicemoudle.view.DeviceDetailActivity
import com.weldalix.energy.devicemoudle.view.DeviceFeedbackActivity
import com.weldalix.energy.devicemoudle.view.DeviceScanActivity
import com.weldalix.jallarel.R
import com.weldalix.jallarel.account.view.AccountActivity
import com.weldalix.jallarel.databinding.ActivityMainBinding
import com.weldalix.jallarel.main.data.entity.UserListResultBean
import com.weldalix.jallarel.main.model.MainViewModel
import com.weldalix.jallarel.main.view.adapter.MainCardAdapter
import com.weldalix.jallarel.update.view.DeviceUpdateActivity
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home screen: a card for each bound device, then the "add device" card.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * One adapter serves the banner for the activity's lifetime; onCommandEvent asks it to redraw
     * after changing a card in place.
     */
    private val adapter = MainCardAdapter()

    /**
     * The scan screen returns the scanned SN, which is bound to the user.
     */
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra(CameraScan.SCAN_RESULT)?.let { mViewModel.queryDevice(it) }
        }

    override fun getLayoutId() = R.layout.activity_main

    /**
     * Reading value of the viewModels() delegate creates the MainViewModel kept for this activity,
     * or returns the existing one.
     */
    override fun createViewModel() = viewModels<MainViewModel>().value

    override fun initView() {
        // Registration comes first so the @Subscribe methods below receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        mBinding.banner1.setAdapter(adapter).isAutoLoop(false)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Only the current card connects, on the next scan batch.
                    mViewModel.selectedIndex = position
                    // Exactly one card ends up current: for position 1 of three cards the flags
                    // become false, true, false.
                    cards().forEachIndexed { index, bean -> bean.isCurrent = index == position }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        // A click hands back the card's MainBean, and its item type decides between scanning and
        // the detail screen.
        adapter.setOnBannerListener { bean, _ -> onCardClick(bean) }
        mBinding.ivAdd.setOnClickListener { openScan() }
        mBinding.ivMine.setOnClickListener { startActivity(Intent(this, AccountActivity::class.java)) }
        mBinding.ivMessage.setOnClickListener { startActivity(Intent(this, DeviceFeedbackActivity::class.java)) }
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed but
        // keeps running while the activity is stopped.
        lifecycleScope.launch {
            mViewModel.state.collect {
                mBinding.banner1.setDatas(it.bleList)
                // Banner positions are offset by startPosition, so the selected index is added to
                // it; false jumps there without scrolling.
                mBinding.banner1.setCurrentItem(mBinding.banner1.startPosition + mViewModel.selectedIndex, false)
            }
        }
        mViewModel.loadUserList()
        mViewModel.handleViewAction(BaseState.EmptyState)
    }

    /**
     * The list comes from the state's current value; the handlers below change its elements in
     * place without emitting a new state.
     */
    private fun cards() = mViewModel.state.value.bleList

    private fun openScan() = scanLauncher.launch(Intent(this, DeviceScanActivity::class.java))

    private fun onCardClick(bean: MainBean) {
        // Item type 0 opens the scanner, as ivAdd does; any other card opens its detail screen
        // with its remote mac, which is null when the card has no remote record.
        if (bean.itemType == 0) {
            openScan()
        } else {
            startActivity(
                Intent(this, DeviceDetailActivity::class.java)
                    .putExtra(DeviceDetailActivity.EXTRA_DEVICE_KEY, bean.remoteBean?.mac)
                    .putExtra("name", bean.name)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanEvent(event: BleManagerEvent) {
        // Results may be null; only a non-null list reaches the view model.
        event.results?.let { mViewModel.handleScanResults(it) }
    }

    /**
     * Real-time data fills the card of its device; a disconnect shows it offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommandEvent(event: CommandEvent) {
        // Cards are matched by Bluetooth address; an event for a device without a card is dropped.
        val bean = cards().firstOrNull { it.device?.address == event.address } ?: return
        when {
            // A disconnect clears the data, so the card shows offline; a message carrying neither
            // a disconnect nor data returns before the redraw.
            event.bleMsg == "Disconnected" -> bean.realTimeBean = null
            event.realTimeBean != null -> bean.realTimeBean = event.realTimeBean
            else -> return
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The device info answers the view model's request, which it repeats until the card has its
     * firmware version.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceDataEvent(event: DeviceDataBean) {
        // Both parts are joined with a dot: high 1 and low 5 give "1.5".
        cards().firstOrNull { it.device?.address == event.address }?.version =
            "${event.softHighVersion}.${event.softLowVersion}"
    }

    /**
     * From the device screens: firmware update, rename or unbind of the device with that mac.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleSettingsEvent(event: BleSettingsEvent) {
        // An event with isFinish true returns before any lookup.
        if (event.isFinish == true) return
        // Settings events name the device by its remote mac, not by its Bluetooth address.
        val bean = cards().firstOrNull { it.remoteBean?.mac == event.unBindMac } ?: return
        val remote = bean.remoteBean
        // The checks run in order: the update flag wins over a new name, and only an event with
        // neither leads to unbinding.
        when {
            event.isUpdate == true -> startActivity(
                Intent(this, DeviceUpdateActivity::class.java)
                    .putExtra(UserListResultBean::class.java.name, remote)
            )

            // TextUtils.isEmpty is also true for null, so an event with no name falls through to
            // unbind.
            !TextUtils.isEmpty(event.deviceName) -> mViewModel.editUser(
                UserUpdateRequestBean(uuid = remote?.uuid, mac = remote?.mac, name = event.deviceName),
                event.unBindMac
            )

            else -> mViewModel.unbindDevice(
                UserUnbindingRequestBean(uuid = remote?.uuid, mac = remote?.mac, sn = remote?.sn),
                bean
            )
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy matches the registration in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
