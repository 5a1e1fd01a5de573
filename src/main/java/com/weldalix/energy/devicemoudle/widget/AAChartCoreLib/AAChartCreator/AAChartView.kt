package com.weldalix.energy.devicemoudle.widget.AAChartCoreLib.AAChartCreator

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The chart view of device_item_aachart: a web view the chart page is drawn in.
 */
class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
