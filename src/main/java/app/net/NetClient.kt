package app.net

import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit
import qf.c0_2
import qf.g0_2
import retrofit2.Retrofit
import v5.LoggingInterceptor
import app.net.util.SslUtils
import x8.x_2

class NetClient(
        val moshi: x_2,
        netBuilder: NetBuilder
) {
    private lateinit var retrofit: Retrofit
    private val client: c0_2
    private val authInterceptor: qf.x_2 by lazy {
        qf.x_2 { chain ->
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

        client = c0_2.a().also {
            //log
            it.c(LoggingInterceptor(netBuilder.debug))
            //添加配置的拦截器
            netBuilder.interceptors.forEach { interceptor ->
                it.c(interceptor)
            }

            //token校验
            if (!TextUtils.isEmpty(netBuilder.token)) {
                it.c(authInterceptor)
            }

            //连接超时时间
            it.k(30, TimeUnit.SECONDS)
            //写入超时时间
            it.j0(30, TimeUnit.SECONDS)
            //读取超时时间
            it.R0(30, TimeUnit.SECONDS)
            //配置ssl
            it.Q0(sslParams.socketFactory, sslParams.x509TrustManager)
            //主机解析校验
            it.Z(SslUtils.AllowAllHostnameVerifier())
        }.f()

        initRetrofit(netBuilder.baseUrl)
    }

    fun initRetrofit(baseUrl: String) {
        this.retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(t5.a.e.c(moshi))
                .build()
    }

    fun <S> createService(serviceClass: Class<S>): S =
            retrofit.create(serviceClass)

    private fun addAuthHeader(netBuilder: NetBuilder, chain: qf.x_2.a): g0_2 {
        val request = chain.request()
        val value = request.n().n("Authorization", netBuilder.token)
        val newRequest = value.p(request.m(), request.f()).b()
        return chain.f(newRequest)
    }
}
