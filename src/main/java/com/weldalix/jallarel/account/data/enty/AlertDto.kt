package com.weldalix.jallarel.account.data.enty

/**
 * A profile change: the new nickname or the new avatar url; the one left null stays as it is.
 */
data class AlertDto(
    val nickName: String? = null,
    val url: String? = null
)
