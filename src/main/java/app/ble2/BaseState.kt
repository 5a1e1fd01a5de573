/*
 * Sealed action type for this package; EmptyState is a data-free singleton.
 */
package app.ble2

import app.mvi.AccountViewAction

sealed class BaseState : AccountViewAction {

    object EmptyState : BaseState()
}
