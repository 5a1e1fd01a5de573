package app.ble2

import app.device.MainBean

import app.mvi.AccountViewState

data class MainState(
    var bleList: List<MainBean> = mutableListOf(MainBean(type = 0)),
) : AccountViewState {
    // The names the view model uses
    val bleListAlias get() = bleList
    fun copyWithBleList(list: List<MainBean>) = copy(bleList = list)
}
