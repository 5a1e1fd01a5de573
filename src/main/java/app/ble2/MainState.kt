/*
 * View state holding the list, which starts with one MainBean of itemType 0.
 */
package app.ble2

import app.device.MainBean

import app.mvi.AccountViewState

data class MainState(
    var bleList: List<MainBean> = mutableListOf(MainBean(itemType = 0)),
) : AccountViewState
