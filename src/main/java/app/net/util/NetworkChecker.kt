package app.net.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network before a request is sent.
 */
class NetworkChecker(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
