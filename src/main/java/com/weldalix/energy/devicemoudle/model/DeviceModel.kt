package com.weldalix.energy.devicemoudle.model

import com.weldalix.albert.mvicore.base.BaseEmptyViewModel

/**
 * The device screens talk to the device over BleManager and EventBus, so their model has no state.
 */
class DeviceModel : BaseEmptyViewModel()
