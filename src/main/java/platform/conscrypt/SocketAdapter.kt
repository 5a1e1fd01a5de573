/*
 * Defines the contract each socket adapter fills: per-socket support checks, TLS setup and
 * selected-protocol lookup. The trust-manager members default to null and false, so an adapter
 * overrides them only when it can provide one.
 */
package platform.conscrypt

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * 用于检测支持的设备以及配置 TLS 扩展。
 */
interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean

    fun isAvailable(): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    @Throws(IllegalAccessException::class)
    fun buildTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null
    fun supportsTrustManager(sslSocketFactory: SSLSocketFactory): Boolean = false

    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
