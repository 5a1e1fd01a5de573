/*
 * Converts between dp and px using the display density of the given context, with both results
 * rounded to whole values.
 */
package app.locale

import android.content.Context

object DensityUtil {
    /** dp转px  */
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.0.
        return (dpValue * scale + 0.5f).toInt().toFloat()
    }

    /** px转dp  */
    @JvmStatic
    fun pxToDp(context: Context, pxValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt().toFloat()
    }
}
