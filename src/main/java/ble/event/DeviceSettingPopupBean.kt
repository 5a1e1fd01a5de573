/*
 * Carries a popup's title, option list and mutable selected index, defaulting to 0.
 */
package ble.event

data class DeviceSettingPopupBean(
    val title: String? = "",
    var selectIndex: Int? = 0,
    val list: List<String>? = null,
)
