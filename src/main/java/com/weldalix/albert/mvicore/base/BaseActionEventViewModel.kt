package com.weldalix.albert.mvicore.base

import app.mvi.AccountViewState as AccountState
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.state.SystemNightMode as NightModeState

/**
 * Every subclass starts from NightModeState as its initial state, whatever its action and event
 * types.
 */
abstract class BaseActionEventViewModel<T : AccountViewAction, E : AccountViewEvent> :
    BaseViewModel<T, E, AccountState>(NightModeState)
