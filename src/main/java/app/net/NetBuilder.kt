package app.net

import qf.x_2

class NetBuilder {
    val interceptors: MutableList<x_2> = arrayListOf()
    var token: String = ""
    var debug: Boolean = true
    var baseUrl: String = ""

    companion object {
        @JvmStatic
        var resultFormat: Boolean = true
    }

    fun addInterceptor(interceptor: x_2): NetBuilder {
        interceptors.add(interceptor)
        return this
    }

    fun createClient(moshi: x8.x_2): NetClient {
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
