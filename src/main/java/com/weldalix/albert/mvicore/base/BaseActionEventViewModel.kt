package com.weldalix.albert.mvicore.base

import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState
import app.state.SystemNightMode

/**
 * Every subclass starts from SystemNightMode as its initial state, whatever its action and event
 * types.
 */
abstract class BaseActionEventViewModel<T : AccountViewAction, E : AccountViewEvent> :
    BaseViewModel<T, E, AccountViewState>(SystemNightMode)
