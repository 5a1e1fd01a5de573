/*
 * Data holder pairing an optional list of Nordic scanner results with a nullable connect flag and
 * an address string.
 */
package ble.event

import no.nordicsemi.android.support.v18.scanner.ScanResult

data class BleManagerEvent(
    val results: List<ScanResult>? = null,
    val isConnect: Boolean? = null,
    val address: String? = ""
)
