/*
 * A fluent holder for client settings: interceptors, auth token, debug logging flag and base URL.
 * createClient passes the builder itself to NetClient, which reads these values while it is
 * constructed.
 */
package app.net

import okhttp3.Interceptor

class NetBuilder {
    val interceptors: MutableList<Interceptor> = arrayListOf()
    var token: String = ""
    var debug: Boolean = true
    var baseUrl: String = ""

    /**
     * resultFormat lives in the companion, so calling resultFormat() on any builder changes one
     * process-wide value that every builder shares.
     */
    companion object {
        @JvmStatic
        var resultFormat: Boolean = true
    }

    fun addInterceptor(interceptor: Interceptor): NetBuilder {
        interceptors.add(interceptor)
        return this
    }

    fun createClient(moshi: com.squareup.moshi.Moshi): NetClient {
        return NetClient(moshi, this)
    }


    fun debug(isDebug: Boolean): NetBuilder {
        debug = isDebug
        return this
    }

    fun resultFormat(isResultFormat: Boolean): NetBuilder {
        resultFormat = isResultFormat
        return this
    }

    fun baseUrl(baseUrl: String): NetBuilder {
        this.baseUrl = baseUrl
        return this
    }

    fun token(token: String): NetBuilder {
        this.token = token
        return this
    }
}
