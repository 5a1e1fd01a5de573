package app.net.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.weldalix.albert.mvinet.NetInitializer

/**
 * Short toasts with the application context, for callers that hold no context (view models).
 */
object ToastUtil {
    fun showToastFor(msg: String?) {
        val show = { Toast.makeText(NetInitializer.context, msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }

    fun showToastResourceFor(@StringRes resId: Int) {
        showToastFor(NetInitializer.context.getString(resId))
    }
}
