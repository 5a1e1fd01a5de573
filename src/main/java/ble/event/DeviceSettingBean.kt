/*
 * Describes one settings row with an optional icon, name and editable content, implementing
 * ThemeItem through itemType.
 */
package ble.event

import app.theme.ThemeItem

data class DeviceSettingBean(
    val iconResId: Int? = null,
    val name: String? = "",
    var content: String? = "",
    val isArrow: Boolean? = true,
    override val itemType: Int = TYPE_ARROW,
) : ThemeItem {
    /**
     * TYPE_ARROW (1) is the default itemType, so TYPE_NORMAL must be passed explicitly.
     */
    companion object {
        const val TYPE_NORMAL: Int = 0
        const val TYPE_ARROW: Int = 1
    }
}
