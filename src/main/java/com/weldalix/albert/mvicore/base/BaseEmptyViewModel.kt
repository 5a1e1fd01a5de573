package com.weldalix.albert.mvicore.base

import account.AccountState
import account.AccountViewAction
import account.AccountViewEvent
import state.NightModeState

/**
 * Every view action is accepted and ignored.
 */
abstract class BaseEmptyViewModel : BaseViewModel<AccountViewAction, AccountViewEvent, AccountState>(NightModeState) {
    override fun handleViewAction(viewAction: AccountViewAction) {

    }

}
