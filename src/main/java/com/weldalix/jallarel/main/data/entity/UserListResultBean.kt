/*
 * Holds one device record whose nullable fields default to zero or empty strings, and exposes
 * getters that read the same stored fields under other names.
 */
package com.weldalix.jallarel.main.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so the getters below, having no backing
 * fields, are never parcelled.
 */
@Parcelize
data class UserListResultBean(
    val batteryPercentage: Int? = 0,
    val id: Int? = 0,
    var mac: String? = "",
    val name: String? = "",
    val remark: String? = "",
    val sn: String? = "",
    val status: Int? = 0,
    var type: Int? =0,
    val typeName: String? = "",
    val uid: Int? = 0,
    val uuid: String? = "",
    var version: String? = "",
    var hw: String? = "",
    var fw: String? = ""
) : Parcelable {
    // The names the screens read
    val userCode get() = mac
    val nickname get() = remark
    val account get() = name
    /**
     * Shares remark with nickname, so both always return the same value.
     */
    val alias get() = remark
    val productCode get() = hw
    val firmwareVersion get() = fw
    val deviceType get() = type
    val firmwareName get() = version
    /**
     * Reads the same var as deviceType, so assigning type changes both.
     */
    val hardwareType get() = type
}
