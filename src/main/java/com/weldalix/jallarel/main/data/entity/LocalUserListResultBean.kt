package com.weldalix.jallarel.main.data.entity

import app.user.UserManager
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The uid default is read once at construction and is null with no logged-in user; unparcelling
 * restores the stored value.
 */
@Parcelize
data class LocalUserListResultBean(
    private val data: List<UserListResultBean?>?,
    // Defaults to the uid of the currently logged-in user, if any
    private val uid: Long? = UserManager.loginInfo?.id
) : Parcelable {
    fun getDataList() = data
    fun getUserId() = uid
}
