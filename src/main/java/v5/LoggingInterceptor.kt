package v5

import com.elvishew.xlog.XLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each request and response (headers and body) under the "HttpLog" tag when debug is on.
 */
class LoggingInterceptor(debug: Boolean) : Interceptor {
    private val logger = HttpLoggingInterceptor { XLog.tag("HttpLog").d(it) }.apply {
        level = if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}
