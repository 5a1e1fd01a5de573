/*
 * Lets an activity call ViewUtils.initStatusBar on itself as the receiver.
 */
package ui

import android.app.Activity
import utils.ViewUtils

fun Activity.initStatusBar() {
    ViewUtils.initStatusBar(this)
}
