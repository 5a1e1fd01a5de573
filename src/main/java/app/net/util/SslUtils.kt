/*
 * Turns certificate streams into what an HTTP client needs for TLS. getSslSocketFactoryAssets
 * parses each stream as X.509 and stores it in an empty in-memory key store. It then builds the
 * platform's default trust manager over that store, and a TLS context that uses only that manager.
 */
package app.net.util

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS set-up for the client: only the given certificates are trusted.
 */
object SslUtils {

    /**
     * Keeps the socket factory together with the trust manager it was built from, so a client can
     * be given both.
     */
    class SSLParams(
        val socketFactory: SSLSocketFactory,
        val x509TrustManager: X509TrustManager
    )

    /**
     * Builds a socket factory whose trust store holds exactly the given X.509 certificates.
     */
    fun getSslSocketFactoryAssets(vararg certificates: InputStream): SSLParams {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        /**
         * load(null) initialises an empty store; setCertificateEntry throws on a store that was
         * never loaded.
         */
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
        /**
         * Each certificate's position becomes its alias, e.g. "0" then "1", so entries never
         * overwrite each other; use closes every stream, even when parsing throws.
         */
        certificates.forEachIndexed { index, stream ->
            stream.use { keyStore.setCertificateEntry(index.toString(), certificateFactory.generateCertificate(it)) }
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        /**
         * first throws NoSuchElementException if the factory yields no X509TrustManager.
         */
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        /**
         * With null key managers no client certificate is offered; a null SecureRandom selects the
         * default source.
         */
        sslContext.init(null, arrayOf(trustManager), null)
        return SSLParams(sslContext.socketFactory, trustManager)
    }

    /**
     * Accepts every host name.
     */
    class AllowAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean = true
    }
}
