package app.locale

import android.content.Context

object DensityUtil {
    /** dp转px  */
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        // The +0.5f is a rounding offset, but the Float result keeps it: 10dp at density 2.0 gives
        // 20.5.
        return dpValue * scale + 0.5f
    }

    /** px转dp  */
    @JvmStatic
    fun pxToDp(context: Context, pxValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return pxValue / scale + 0.5f
    }
}
