/*
 * Configures TLS on Conscrypt sockets for OkHttp: it enables session tickets, sets the ALPN
 * protocol names, and later reads back the negotiated protocol. Each socket operation first checks
 * that the socket is a Conscrypt socket and otherwise does nothing or returns null. The companion
 * factory lets LazySocketAdapter create this adapter only once a matching socket appears.
 */
package platform.conscrypt

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        val factory: LazySocketAdapter.Factory = object : LazySocketAdapter.Factory {
            // Requires ConscryptPlatform.isSupported too, so the lazy adapter never creates this adapter
            // where the platform reports it unavailable.
            override fun matches(sslSocket: SSLSocket): Boolean =
                    ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // alpnProtocolNames turns the OkHttp protocol list into the name strings advertised in
            // the ALPN extension.
            Conscrypt.setApplicationProtocols(sslSocket,
                    Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    /**
     * Availability depends only on the platform check, not on any socket.
     */
    override fun isAvailable(): Boolean = ConscryptPlatform.isSupported

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
            if (isSupported(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
}
