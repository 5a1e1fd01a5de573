/*
 * Builds one OkHttpClient and one Retrofit instance from a NetBuilder's settings, and creates
 * Retrofit service proxies from them. The constructor reads the builder's debug flag,
 * interceptors, token and base URL once. It adds fixed 30-second timeouts and TLS settings from an
 * embedded PEM certificate loaded through SslUtils. Retrofit uses the supplied Moshi for
 * conversion.
 */
package app.net

import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import v5.LoggingInterceptor
import app.net.util.SslUtils
import com.squareup.moshi.Moshi
import converter.moshi.MoshiConverterFactory

class NetClient(
        val moshi: Moshi,
        netBuilder: NetBuilder
) {
    private lateinit var retrofit: Retrofit
    private val client: OkHttpClient
    /**
     * The header reads netBuilder.token on each request, so later token() calls change the value
     * sent. The interceptor itself is only installed if the token was non-empty when the client
     * was built.
     */
    private val authInterceptor: Interceptor by lazy {
        Interceptor { chain ->
            addAuthHeader(netBuilder, chain)
        }
    }

    init {
        val sslParams: SslUtils.SSLParams = SslUtils.getSslSocketFactoryAssets(
                ByteArrayInputStream(
                        """-----BEGIN CERTIFICATE-----
MIIDXTCCAkWgAwIBAgIEdl4fbjANBgkqhkiG9w0BAQsFADBfMQswCQYDVQQGEwJD
TjEMMAoGA1UECBMDdGFvMQwwCgYDVQQHEwN0YW8xEDAOBgNVBAoTB3BpY3R1cmUx
EDAOBgNVBAsTB3BpY3R1cmUxEDAOBgNVBAMTB3BpY3R1cmUwHhcNMjIwNTEyMDU1
NzQzWhcNMzIwNTA5MDU1NzQzWjBfMQswCQYDVQQGEwJDTjEMMAoGA1UECBMDdGFv
MQwwCgYDVQQHEwN0YW8xEDAOBgNVBAoTB3BpY3R1cmUxEDAOBgNVBAsTB3BpY3R1
cmUxEDAOBgNVBAMTB3BpY3R1cmUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEK
AoIBAQC3TLHq6JKHkZ225vjcoHUT+BOyGgbRZg2jxOqrbevhzx3iz6/jiTEWjMIZ
c9PLInPP8fMNlZRm8L6tY7HxE9Va6h9+bIDOf2Le5LmFWDVPHZlLZr+sj15bTI/v
JCKXPs7OnKr13XE51zEW6eXzq2Un4VUwePXc/KHUnxosbq2x4SWiv1KoySMrXvHB
BjTbRuDxLSbGihWtlpdg7kBZ+MzrAqXwMpnUjcZr6WxDk7Db1Z8/lL6PlLArzzKB
oqDubuv0YbYf+PR10jEs55F8rTVnorw7g/e7J4GUEQX8y2S15OoCNk50Ib8l4OhJ
yPVGjCuPXPOPdve/ufqqH3VM3eqlAgMBAAGjITAfMB0GA1UdDgQWBBRMBw3iBXUl
1Xpaucd3igjx1z15XzANBgkqhkiG9w0BAQsFAAOCAQEArWdyh5PdKyOr3a0UoOPj
rt3oc3IwrJrb5V0rIWxJvZT9/lmpjTd2zntZXIiUeXPf3vQRJL/KmVKwlXIuuUAU
ymh/wGH89337iKXhNKpuziyCglLp7xgUp0j4rzImfQ/AbeRLEGbv6i+JP/ZflTHp
j3YWddMMT3rOF7QRhE3wKZNhx0uUJiTKJ7DVfXJ2UjGlLkgUa6PqRXnm3jXfN38g
OYQoa63jdnZZwTp+uODrBBUCSzRPsgXEBqI2KewTHSWITBtFCf3S0+q0QNSxsick
+2m4A7x0WMPh9ZFdVbcsmIW/wWC6aP0SnpF/ZHob/KFwXhKjgq+a6Gil8mIt9OmL
xA==
-----END CERTIFICATE-----""".toByteArray()
                )
        )

        // OkHttp runs interceptors in the order they are added. The logging interceptor therefore
        // sees each request before the builder's interceptors and the auth header change it.
        client = OkHttpClient.Builder().also {
            //log
            it.addInterceptor(LoggingInterceptor(netBuilder.debug))
            //添加配置的拦截器
            netBuilder.interceptors.forEach { interceptor ->
                it.addInterceptor(interceptor)
            }

            //token校验
            if (!TextUtils.isEmpty(netBuilder.token)) {
                it.addInterceptor(authInterceptor)
            }

            //连接超时时间
            it.connectTimeout(30, TimeUnit.SECONDS)
            //写入超时时间
            it.writeTimeout(30, TimeUnit.SECONDS)
            //读取超时时间
            it.readTimeout(30, TimeUnit.SECONDS)
            //配置ssl
            it.sslSocketFactory(sslParams.socketFactory, sslParams.x509TrustManager)
            //主机解析校验
            it.hostnameVerifier(SslUtils.AllowAllHostnameVerifier())
        }.build()

        initRetrofit(netBuilder.baseUrl)
    }

    /**
     * This can be called again to point at another base URL, reusing the same OkHttpClient and
     * Moshi. Only services created afterwards use the new Retrofit.
     */
    fun initRetrofit(baseUrl: String) {
        this.retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }

    /**
     * This relies on retrofit being set, which the constructor's call to initRetrofit ensures.
     */
    fun <S> createService(serviceClass: Class<S>): S =
            retrofit.create(serviceClass)

    private fun addAuthHeader(netBuilder: NetBuilder, chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any Authorization value set by an earlier interceptor. The method and
        // body are carried over unchanged.
        val builder = request.newBuilder().header("Authorization", netBuilder.token)
        val newRequest = builder.method(request.method, request.body).build()
        return chain.proceed(newRequest)
    }
}
