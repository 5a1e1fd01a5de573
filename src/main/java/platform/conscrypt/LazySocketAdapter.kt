/*
 * Defers building a SocketAdapter until the factory matches a socket, then reuses that one adapter
 * for every later socket. selectAdapter is synchronized, so concurrent callers create at most one.
 * TLS configuration and protocol lookup both go through it and do nothing or return null until a
 * match occurs.
 */
package platform.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class LazySocketAdapter(
    private val socketAdapterFactory: LazySocketAdapter.Factory
) : SocketAdapter {
    private var selectedAdapter: SocketAdapter? = null

    @Synchronized
    fun selectAdapter(sslSocket: SSLSocket): SocketAdapter? {
        // Once set, the adapter is returned even for sockets the factory would not match.
        if (selectedAdapter == null && socketAdapterFactory.matches(sslSocket)) {
            selectedAdapter = socketAdapterFactory.create(sslSocket)
        }

        return selectedAdapter
    }

    interface Factory {
        fun matches(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matches(
        sslSocket
    )

    override fun isAvailable(): Boolean = true

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        selectAdapter(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        selectAdapter(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }
}
