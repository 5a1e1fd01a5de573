package com.weldalix.energy.common.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * A switch that shows the device's state: a tap reaches the click listener but does not flip it,
 * the state changes only when the code sets isChecked from the device's data.
 */
class CommonUnclickSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Switch(context, attrs) {

    override fun toggle() {
    }
}
