package com.weldalix.albert.mvicore.base

import app.mvi.AccountViewState as AccountState
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.state.SystemNightMode as NightModeState

/**
 * Every view action is accepted and ignored.
 */
abstract class BaseEmptyViewModel : BaseViewModel<AccountViewAction, AccountViewEvent, AccountState>(NightModeState) {
    override fun handleViewAction(viewAction: AccountViewAction) {

    }

}
