/*
 * Sealed base type for this package's view events, extending AccountViewEvent.
 */
package app.ble2

import app.mvi.AccountViewEvent

sealed class BaseEvent : AccountViewEvent {





}
