/*
 * Fixes events and state to the account types and starts every subclass in SystemNightMode.
 */
package com.weldalix.albert.mvicore.base

import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState
import app.state.SystemNightMode

abstract class BaseActionViewModel<T : AccountViewAction> :
    BaseViewModel<T, AccountViewEvent, AccountViewState>(SystemNightMode)
