/*
 * Static helpers that resolve colour and dimension resources against a context, show short toasts,
 * and set up the status bar through ImmersionBar.
 */
package utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar

object ViewUtils {
    /**
     * ContextCompat reads the colour through the context, so on newer API levels a themed colour
     * resolves against the context's theme.
     */
    fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /** The dimension in pixels. */
    fun getDimension(context: Context, @DimenRes dimenRes: Int): Float {
        // Resources.getDimension applies the screen density and keeps the fraction; it does not
        // round to whole pixels.
        return context.resources.getDimension(dimenRes)
    }

    fun showToast(context: Context, msg: CharSequence?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Transparent status bar with dark icons, drawn over the content. */
    fun initStatusBar(activity: Activity) {
        ImmersionBar.with(activity, false).transparentStatusBar().statusBarDarkFont(true).init()
    }
}
