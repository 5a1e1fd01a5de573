/*
 * Holds one device list row for ThemeItem: mostly mutable nullable flags and title, icon IDs, an
 * optional nested item, AC and interface output data and a state bean.
 */
package ble.event

import app.theme.ThemeItem
import com.weldalix.energy.devicemoudle.data.entity.State1Bean

data class DeviceItemBean(
    var isChecked: Boolean? = false,
    var isMini: Boolean? = false,
    var isInput: Boolean? = false,
    var title: String? = "",
    val iconData: MutableList<Int>? = mutableListOf(),
    val deviceItemBean: DeviceItemBean? = null,
    val acData: AcOutBean? = null,
    val interFaceData: MutableList<OutInterFaceBean>? = mutableListOf(),
    override val itemType: Int = 0,
    var status1Bean: State1Bean? = null
) : ThemeItem {
    /**
     * The constructor default for itemType is TYPE_NORMAL (0), and nothing limits itemType to
     * these two values.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SELECT = 1
    }

    // Equality is by identity, not by the property values.
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
