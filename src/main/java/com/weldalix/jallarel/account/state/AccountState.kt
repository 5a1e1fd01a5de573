package com.weldalix.jallarel.account.state

import app.mvi.AccountViewState
import com.weldalix.jallarel.account.data.enty.UserInfoBean

/**
 * The account screens' state: the profile last loaded from the server.
 */
data class AccountState(val userInfoBean: UserInfoBean = UserInfoBean()) : AccountViewState {
    fun withUserInfo(userInfo: UserInfoBean) = copy(userInfoBean = userInfo)
}
