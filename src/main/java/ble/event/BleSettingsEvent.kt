package ble.event

/**
 * @description: 解除绑定逻辑判断
 */
data class BleSettingsEvent(
    /**解除绑定的mac地址*/
    val unBindMac: String,
    val deviceName: String? = null,
    val isUpdate: Boolean? = false,
    val isFinish: Boolean? = false,
)
