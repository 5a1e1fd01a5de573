/*
 * Holds one entry that pairs a name, a user record, live data, a firmware version and a
 * BluetoothDevice, with most fields mutable.
 */
package app.device

import android.bluetooth.BluetoothDevice
import com.weldalix.energy.devicemoudle.data.entity.RealTimeBean
import com.weldalix.jallarel.main.data.entity.UserListResultBean

/**
 * remoteBean is the only val property, so it stays fixed after construction.
 */
data class MainBean(
        var name: String? = "",
        val remoteBean: UserListResultBean? = null,
        var realTimeBean: RealTimeBean? = null,
        var version: String? = "",//固件版本
        var device: BluetoothDevice? = null,
        var itemType: Int? = 1,
        var isCurrent: Boolean? = false,
) {
    /**
     * The default itemType of 1 has the same value as TYPE_ON.
     */
    companion object {
        const val TYPE_OFF = 0//离线
        const val TYPE_ON = 1//在线
    }
}
