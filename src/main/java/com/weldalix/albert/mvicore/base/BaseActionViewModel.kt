package com.weldalix.albert.mvicore.base

import account.AccountState
import account.AccountViewAction
import account.AccountViewEvent
import state.NightModeState

/**
 * Same fixed initial state as the action-event base, with events pinned to the base
 * AccountViewEvent type.
 */
abstract class BaseActionViewModel<T : AccountViewAction> :
    BaseViewModel<T, AccountViewEvent, AccountState>(NightModeState)
