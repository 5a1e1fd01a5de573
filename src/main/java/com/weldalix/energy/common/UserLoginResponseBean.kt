/*
 * Login reply parsed by Moshi and passable as a Parcelable; every field is nullable, with a zero
 * or empty default.
 */
package com.weldalix.energy.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserLoginResponseBean(
    val id: Long? = 0,
    val superAdmin: Int? = 0,
    val token: String? = "",
    val userName: String? = "",
    val account: String? = ""
) : Parcelable
