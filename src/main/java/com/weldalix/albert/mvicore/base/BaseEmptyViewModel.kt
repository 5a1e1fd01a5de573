/*
 * View model for screens with no actions: it accepts any account action, ignores it, and starts in
 * SystemNightMode.
 */
package com.weldalix.albert.mvicore.base

import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState
import app.state.SystemNightMode

abstract class BaseEmptyViewModel : BaseViewModel<AccountViewAction, AccountViewEvent, AccountViewState>(SystemNightMode) {
    override fun handleViewAction(viewAction: AccountViewAction) {

    }

}
