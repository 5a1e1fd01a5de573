/*
 * Parcelable pair of a nullable MAC string and IAP flag, read only through getters.
 */
package com.weldalix.jallarel.main.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IapLocalBean(
    private val mac: String?,
    private val isIap: Boolean?,
) : Parcelable {
    fun getMacAddress() = mac
    fun getIap() = isIap
}
