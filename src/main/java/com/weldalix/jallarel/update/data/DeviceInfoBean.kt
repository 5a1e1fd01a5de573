package com.weldalix.jallarel.update.data

/**
 * What the device reports about itself: product code, firmware version and hardware type.
 */
data class DeviceInfoBean(
    val productCode: String?,
    val firmwareVersion: String?,
    val hardwareType: Int?
)
