/*
 * Multi-type adapter for device cards: each DeviceItemBean's itemType picks which of the two
 * registered card providers draws that row.
 */
package com.weldalix.energy.devicemoudle.view.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import ble.event.DeviceItemBean
import device.ui.DeviceCardSwitchAdapter
import device.ui.DeviceCardSwitchDoubleAdapter

class DeviceItemAdapter(data: MutableList<DeviceItemBean>?) :
    BaseProviderMultiAdapter<DeviceItemBean>(data) {

    init {

        addItemProvider(DeviceCardSwitchAdapter())
        addItemProvider(DeviceCardSwitchDoubleAdapter())
    }

    override fun getItemType(data: List<DeviceItemBean>, position: Int): Int {
        return data[position].itemType
    }

}
