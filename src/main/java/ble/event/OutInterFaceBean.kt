/*
 * Describes one output interface: use flag, drawable icon, name and wattage.
 */
package ble.event

import androidx.annotation.DrawableRes

data class OutInterFaceBean(
    val isUse: Boolean? = false,
    @DrawableRes
    val iconResId: Int? = 0,
    val name: String? = "",
    val watt: Int? = 0
)
