package ble.event

/**
 * @Description:  ble开关绘制状态
 */
data class BleViewEvent(
    val isChecked: Boolean = false,
    val title: String,
    val value: Int = 0
)
