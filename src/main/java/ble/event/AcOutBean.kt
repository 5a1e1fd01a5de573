package ble.event

import androidx.annotation.DrawableRes

/**
 * @description: 交流输出
 */
data class AcOutBean(
    val isUse: Boolean? = false,
    val hzStatus: Int? = 0,
    @DrawableRes
    val iconResId: Int? = 0,
    val name: String? = "",
    val watt: Int? = 0,
    val hz1: String? = "",
    val hz2: String? = "",
)
