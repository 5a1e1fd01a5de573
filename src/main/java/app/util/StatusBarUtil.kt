package app.util

import androidx.annotation.ColorInt

/**
 * Holds the app's default status bar colour, set once when the application starts.
 */
object StatusBarUtil {
    @ColorInt
    var statusBarColor: Int = 0
        private set

    fun setStatusBarColor(@ColorInt color: Int) {
        statusBarColor = color
    }
}
