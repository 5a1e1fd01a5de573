package com.weldalix.albert.mvicore.base

import account.AccountState
import account.AccountViewAction
import account.AccountViewEvent
import state.NightModeState

/**
 * Every subclass starts from NightModeState as its initial state, whatever its action and event
 * types.
 */
abstract class BaseActionEventViewModel<T : AccountViewAction, E : AccountViewEvent> :
    BaseViewModel<T, E, AccountState>(NightModeState)
