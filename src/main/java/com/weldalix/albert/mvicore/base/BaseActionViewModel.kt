package com.weldalix.albert.mvicore.base

import app.mvi.AccountViewState as AccountState
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.state.SystemNightMode as NightModeState

/**
 * Same fixed initial state as the action-event base, with events pinned to the base
 * AccountViewEvent type.
 */
abstract class BaseActionViewModel<T : AccountViewAction> :
    BaseViewModel<T, AccountViewEvent, AccountState>(NightModeState)
