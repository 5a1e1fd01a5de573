package logging

import com.elvishew.xlog.XLog

/** The app's log, written through XLog. */
object AppLog {
    fun print(msg: String) = XLog.d(msg)

    fun error(e: Throwable?) = XLog.e("Exception", e)
}
