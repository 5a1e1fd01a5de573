/*
 * One user's profile: id, avatar, nickname and phone, each nullable.
 */
package com.weldalix.jallarel.account.data.enty

data class UserInfoBean(
    val userId: Long? = 0,
    val avatar: String? = "",
    val nickName: String? = "",
    val phone: String? = ""
)
