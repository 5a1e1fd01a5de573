/*
 * Keeps the main screen's list of bound users and their watches, and drives BLE scanning,
 * connecting and disconnecting for it. Binding looks up a uuid by serial number and then binds,
 * while binding, unbinding and editing each finish by reloading the list or patching state.
 * updateUserList rebuilds bleList from server or MMKV-cached data, marks the entry at
 * selectedIndex as current and appends an add entry with itemType 0. handleScanResults links
 * scanned devices to entries by serial number and connects only the current one. selectedAddress
 * is set by unbindDevice and cleared on the next non-empty scan.
 */
package com.weldalix.jallarel.main.model

import android.app.Application
import android.text.TextUtils
import app.ble.BleManager
import app.ble2.BaseEvent
import app.ble2.BaseState
import app.ble2.MainState
import app.device.GetUuidResultBean
import app.device.MainBean
import app.device.UserBindingRequestBean
import app.device.UserUnbindingRequestBean
import app.device.UserUpdateRequestBean
import app.device2.ByteConverter
import flowext.setState
import app.mmkv.MmkvDelegate
import app.mmkv.MmkvProvider
import app.net.requestViewModelFlow
import app.net.util.ToastUtil
import app.repository.MainRepository
import app.result.handle
import app.user.UserManager
import com.weldalix.albert.mvicore.base.BaseViewModel
import com.weldalix.jallarel.R
import com.weldalix.jallarel.main.data.entity.LocalUserListResultBean
import com.weldalix.jallarel.main.data.entity.UserListResultBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import no.nordicsemi.android.support.v18.scanner.ScanResult

@HiltViewModel
class MainViewModel @Inject constructor(
    private val application: Application,
    private val repository: MainRepository
) : BaseViewModel<BaseState, BaseEvent, MainState>(MainState()), MmkvProvider {

    /**
     * 上一次选中的表的index
     */
    var selectedIndex = 0

    /**
     * 选中的表，要断开连接
     */
    private var selectedAddress: String? = null

    /**
     * 本地缓存的用户列表
     */
    private var localUserList by MmkvDelegate(LocalUserListResultBean::class.java)

    /**
     * 更新用户列表
     */
    private fun updateUserList(list: List<UserListResultBean?>?) {
        // Only a null list takes this path. An empty list continues and ends with just the add
        // entry, which is appended below.
        if (list == null) {
            //如果是空列表，只添加"点我添加"的表
            mutableState.setState {
                copy(bleList = mutableListOf(MainBean(itemType = 0)))
            }
            return
        }
        val bleList = list.map {
            // Keep the realTimeBean already held for the same userCode, so refreshing the list does not
            // drop BLE data.
            val envelope =
                state.value.bleList.firstOrNull { envelope -> envelope.remoteBean?.userCode == it?.userCode }
            // An empty or null nickname falls back to the account.
            val name = if (TextUtils.isEmpty(it?.nickname)) it?.account else it?.nickname
            MainBean(
                remoteBean = it,
                name = name,
                realTimeBean = envelope?.realTimeBean,
            )
        }
        mutableState.setState {
            //标记selectedIndex对应的表为当前选中，并在末尾添加"点我添加"的表
            val ableList = bleList.toMutableList()
            // selectedIndex counts only user entries, because the add entry is appended
            // afterwards. With 2 users and selectedIndex 3, getOrNull returns null and no entry is
            // marked current.
            val mainBean = ableList.getOrNull(selectedIndex)
            // isCurrent is set on the freshly built MainBean, so marks left on entries from the
            // previous list do not carry over.
            mainBean?.isCurrent = true

            ableList.add(MainBean(itemType = 0))
            copy(bleList = ableList)
        }
    }

    /**
     * 配对扫描到的设备
     */
    fun handleScanResults(results: List<ScanResult>) {

        if (results.isNotEmpty()) {
            state.value.bleList.forEach { envelope ->
                //判断是不是服务器返回的设备是不是已经扫描到了
                val scanResult = results.firstOrNull {
                    // The whole scan record is hex-encoded and searched for the entry's serial
                    // number as a substring.
                    val deviceInfoStr = ByteConverter.byteToHex(it?.scanRecord?.bytes)
                    val bean = envelope.remoteBean
                    deviceInfoStr.contains("${bean?.sn}")
                }
                scanResult?.let {
                    // A scan result whose address equals selectedAddress is neither assigned to
                    // the entry nor connected.
                    if (selectedAddress != it.device.address) {
                        envelope.device = it.device
                        if (envelope.isCurrent == true) {
                            // Only the current entry connects; the last argument is true while it
                            // has no realTimeBean yet.
                            BleManager.connect(
                                application,
                                envelope.device,
                                envelope.realTimeBean == null
                            )
                        }
                    }
                }
                // This runs inside the loop, so the first entry disconnects and clears
                // selectedAddress. Later entries then see null, which gives at most one disconnect
                // per call.
                if (selectedAddress != null) {
                    BleManager.disconnect()
                    selectedAddress = null
                }
            }
        }

        //还没有版本号的，发送获取版本号的指令
        state.value.bleList.forEach { envelope ->
            if (TextUtils.isEmpty(envelope.version) && envelope.isCurrent == true) {
                // This is skipped when there is no connection. It can run once for each current
                // entry that has no version yet.
                BleManager.connection?.requestDeviceInfo(false)
            }
        }
    }

    override fun handleViewAction(viewAction: BaseState) {
        when (viewAction) {
            is BaseState.EmptyState -> {
                // Only EmptyState is handled; it starts a scan, and other states are ignored.
                BleManager.startScan()
            }
        }
    }


    /**
     * 绑定设备
     */
    fun queryDevice(sn: String) {
        requestViewModelFlow(repository.getUUid(sn)) {
            it.handle { resultBean ->
                val requestBean = UserBindingRequestBean(
                    uuid = resultBean?.uuid
                )
                // Binding waits for the uuid lookup, and a missing uuid is passed on as null.
                bindDevice(requestBean)
            }
        }
    }

    /**
     * 绑定设备
     */
    private fun bindDevice(requestBean: UserBindingRequestBean) {
        requestViewModelFlow(repository.userBinding(requestBean)) {
            it.handle {
                ToastUtil.showToastResourceFor(R.string.main_bind_success)
                //绑定成功后，重新请求用户列表
                loadUserList()
            }
        }
    }

    /**
     * 获取用户列表
     */
    fun loadUserList() {
        requestViewModelFlow(repository.userList()) {
            it.handle({
                // When neither a cache nor login info exists, both ids are null and compare equal.
                // updateUserList(null) then shows only the add entry.
                val userId = localUserList?.getUserId()
                if (userId == UserManager.loginInfo?.id) {
                    //如果之前保存的用户id 跟现在的用户id 一样，才取列表缓存
                    updateUserList(localUserList?.getDataList())
                }
            }, {
                // Assigning through MmkvDelegate stores the fresh list together with its user id,
                // so a later cache fallback can be checked against the logged-in user.
                localUserList = LocalUserListResultBean(data = it)
                updateUserList(it)
            })

        }
    }

    /**
     * 解绑设备
     */
    fun unbindDevice(bean: UserUnbindingRequestBean, item: MainBean?) {
        requestViewModelFlow(repository.userUnbinding(bean)) {
            it.handle {
                ToastUtil.showToastResourceFor(R.string.main_unbind_success)
                //解绑成功后，重新请求用户列表
                loadUserList()

                // The unbound entry's userCode is stored in selectedAddress, and BLE disconnects
                // at once whenever it is non-null.
                selectedAddress = item?.remoteBean?.userCode
                selectedAddress?.let {
                    BleManager.disconnect()
                }
            }
        }
    }

    /**
     * 编辑用户
     */
    fun editUser(bean: UserUpdateRequestBean, userCode: String?) {
        requestViewModelFlow(repository.userUpdate(bean)) {
            it.handle {
                ToastUtil.showToastResourceFor(R.string.main_edit_success)
                //修改蓝牙ble中的名字
                val item =
                    state.value.bleList.firstOrNull { it.remoteBean?.userCode == userCode }
                // Matching uses identity, so only the instance found above is renamed, using the
                // name from the request. When no userCode matches, item is null and the list is
                // unchanged.
                mutableState.setState { copy(bleList = bleList.map { if (it === item) it.copy(name = bean.name) else it }) }
            }
        }
    }


}
