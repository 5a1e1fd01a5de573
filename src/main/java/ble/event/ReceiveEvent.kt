/*
 * Wraps a single Bluetooth status flag, which defaults to false.
 */
package ble.event

data class ReceiveEvent(val bluetoothStatus: Boolean = false)
