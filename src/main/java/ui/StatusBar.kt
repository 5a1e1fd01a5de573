package ui

import android.app.Activity
import utils.ViewUtils

fun Activity.initStatusBar() {
    ViewUtils.initStatusBar(this)
}

fun Activity.setupWindow() {
    ViewUtils.initStatusBar(this)
}
