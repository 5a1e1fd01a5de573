package ble.event

import com.weldalix.energy.devicemoudle.data.entity.DeviceDataBean
import com.weldalix.energy.devicemoudle.data.entity.RealTimeBean

/**
 * @Description:  ble的指令
 */
data class CommandEvent(
    val address: String? = "",
    val bleMsg: String? = "",
    val realTimeBean: RealTimeBean? = null,
    val deviceDataBean: DeviceDataBean? = null,
    val deviceTime: Int? = 0,
    val acTime: Int? = 0,
    val errorMap: MutableMap<String, Int>? = null,
)
