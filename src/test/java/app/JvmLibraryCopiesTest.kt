package app

import app.imagecache.Clock
import app.network.suffix.PublicSuffixListBytesProperty
import app.util.PathRelativizer
import java.nio.file.Paths
import java.security.Security
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import org.conscrypt.Conscrypt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import platform.conscrypt.ConscryptSocketAdapter
import platform.conscrypt.LazySocketAdapter

/** The library-like packages that need no Android runtime. */
class JvmLibraryCopiesTest {
    @Test
    fun relativePaths() {
        assertEquals(Paths.get("b/c"), PathRelativizer.relativePathTo(Paths.get("a/./b/c"), Paths.get("a")))
        assertEquals(Paths.get("y"), PathRelativizer.relativePathTo(Paths.get("../x/y"), Paths.get("../x")))
        assertEquals(Paths.get("a/b"), PathRelativizer.relativePathTo(Paths.get("a/../a/b"), Paths.get("")))
        assertThrows(IllegalArgumentException::class.java) { PathRelativizer.relativePathTo(Paths.get("b"), Paths.get("../a")) }
    }

    @Test
    fun clockCanBePinned() {
        Clock.setFixedTime(5)
        assertEquals(5, Clock.now)
        Clock.useSystemClock()
        assertTrue(Clock.now > 5)
    }

    @Test
    fun socketAdaptersAnswerForJdkAndConscryptSockets() {
        Security.removeProvider("Conscrypt") // a Robolectric test before this one leaves it first, which breaks the JDK's own TLS
        val jdkSocket = SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket() as SSLSocket
        val adapter = ConscryptSocketAdapter()
        assertTrue(adapter.isAvailable())
        assertFalse(adapter.isSupported(jdkSocket))
        assertNull(adapter.getSelectedProtocol(jdkSocket))
        adapter.configureTls(jdkSocket, "localhost", listOf(Protocol.HTTP_2))
        assertNull(LazySocketAdapter(ConscryptSocketAdapter.factory).selectAdapter(jdkSocket))

        val context = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(null, null, null) }
        val conscryptSocket = context.socketFactory.createSocket() as SSLSocket
        val lazy = LazySocketAdapter(ConscryptSocketAdapter.factory)
        assertTrue(lazy.selectAdapter(conscryptSocket) is ConscryptSocketAdapter)
        lazy.configureTls(conscryptSocket, "localhost", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(conscryptSocket))
        assertNull(lazy.getSelectedProtocol(conscryptSocket))
    }

    @Test
    fun publicSuffixListBytesAreReadAndSet() {
        val database = PublicSuffixDatabase()
        val property = PublicSuffixListBytesProperty(database)
        database.setListBytes("com\n".toByteArray(), ByteArray(0))
        assertEquals("b.com", database.getEffectiveTldPlusOne("a.b.com"))
        assertArrayEquals("com\n".toByteArray(), property.get() as ByteArray)
        property.set("b.com\n".toByteArray())
        assertEquals("a.b.com", database.getEffectiveTldPlusOne("x.a.b.com"))
    }
}
