package ble.event

/**
 * selectIndex points into list, yet defaults to 0 even when list is null.
 */
data class DeviceSettingPopupBean(
    val title: String? = "",
    var selectIndex: Int? = 0,
    val list: List<String>? = null,
) {
    // The names the tick-list popup reads; its adapter takes a mutable list
    val titleValue get() = title
    val selectIndexValue get() = selectIndex
    val listValue get() = list?.toMutableList()
}
