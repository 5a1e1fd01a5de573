/*
 * Plain JUnit tests, run without Robolectric, of the path relativizer, the pinnable clock, the
 * Conscrypt socket adapters, the public suffix database and the Moshi converter. The clock and
 * NetBuilder.resultFormat are global, so the clock test unpins the clock at its end and the
 * converter test restores resultFormat in a finally block.
 */
package app

import app.imagecache.Clock
import app.net.ApiException
import app.net.NetBuilder
import app.network.suffix.PublicSuffixListBytesProperty
import app.util.PathRelativizer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import converter.moshi.MoshiConverterFactory
import java.nio.file.Paths
import java.security.Security
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import org.conscrypt.Conscrypt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import platform.conscrypt.ConscryptSocketAdapter
import platform.conscrypt.LazySocketAdapter

/** The library-like packages that need no Android runtime. */
class JvmLibraryCopiesTest {
    /**
     * Paths are normalized before relativizing. a/./b/c against a gives b/c, ../x/y against ../x
     * gives y, and a/../a/b against the empty path gives a/b. No relative path leads from ../a to
     * b, so that case throws IllegalArgumentException.
     */
    @Test
    fun relativePaths() {
        assertEquals(Paths.get("b/c"), PathRelativizer.relativePathTo(Paths.get("a/./b/c"), Paths.get("a")))
        assertEquals(Paths.get("y"), PathRelativizer.relativePathTo(Paths.get("../x/y"), Paths.get("../x")))
        assertEquals(Paths.get("a/b"), PathRelativizer.relativePathTo(Paths.get("a/../a/b"), Paths.get("")))
        assertThrows(IllegalArgumentException::class.java) { PathRelativizer.relativePathTo(Paths.get("b"), Paths.get("../a")) }
    }

    @Test
    fun clockCanBePinned() {
        // Pinning makes now return exactly 5; useSystemClock switches back to real time, which is
        // far above 5.
        Clock.setFixedTime(5)
        assertEquals(5, Clock.now)
        Clock.useSystemClock()
        assertTrue(Clock.now > 5)
    }

    @Test
    fun socketAdaptersAnswerForJdkAndConscryptSockets() {
        Security.removeProvider("Conscrypt") // a Robolectric test before this one leaves it first, which breaks the JDK's own TLS
        // Naming SunJSSE builds a plain JDK socket, whichever provider ranks first.
        val jdkSocket = SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket() as SSLSocket
        val adapter = ConscryptSocketAdapter()
        assertTrue(adapter.isAvailable())
        // The adapter declines a JDK socket and reports no protocol for it; configureTls is called
        // only to show that it does not throw.
        assertFalse(adapter.isSupported(jdkSocket))
        assertNull(adapter.getSelectedProtocol(jdkSocket))
        adapter.configureTls(jdkSocket, "localhost", listOf(Protocol.HTTP_2))
        // No adapter supports the JDK socket, so LazySocketAdapter selects none.
        assertNull(LazySocketAdapter(ConscryptSocketAdapter.factory).selectAdapter(jdkSocket))

        val context = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(null, null, null) }
        val conscryptSocket = context.socketFactory.createSocket() as SSLSocket
        val lazy = LazySocketAdapter(ConscryptSocketAdapter.factory)
        assertTrue(lazy.selectAdapter(conscryptSocket) is ConscryptSocketAdapter)
        lazy.configureTls(conscryptSocket, "localhost", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        // ALPN names follow the given order: HTTP_2 becomes h2, then HTTP_1_1 becomes http/1.1.
        assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(conscryptSocket))
        // No handshake has run, so no protocol has been negotiated yet.
        assertNull(lazy.getSelectedProtocol(conscryptSocket))
    }

    @Test
    fun publicSuffixListBytesAreReadAndSet() {
        val database = PublicSuffixDatabase()
        val property = PublicSuffixListBytesProperty(database)
        // With com as the only listed suffix, a.b.com keeps one label beyond it and gives b.com.
        database.setListBytes("com\n".toByteArray(), ByteArray(0))
        assertEquals("b.com", database.getEffectiveTldPlusOne("a.b.com"))
        assertArrayEquals("com\n".toByteArray(), property.get() as ByteArray)
        // The property writes into the same database, so listing b.com moves the boundary and
        // x.a.b.com gives a.b.com.
        property.set("b.com\n".toByteArray())
        assertEquals("a.b.com", database.getEffectiveTldPlusOne("x.a.b.com"))
    }

    /**
     * size defaults to null, which the serializeNulls case writes out.
     */
    data class Item(val name: String, val size: Int? = null)

    @Test
    fun moshiConverterUnwrapsResultsAndKeepsItsOptions() {
        /**
         * The converter calls need a Retrofit instance, but this one makes no requests.
         */
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val factory = MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build())
        fun read(f: MoshiConverterFactory, json: String, type: Class<*> = Item::class.java) =
            f.responseBodyConverter(type, arrayOf(), retrofit).convert(json.toResponseBody())
        val format = NetBuilder.resultFormat
        try {
            NetBuilder.resultFormat = true
            // With resultFormat on, the converter skips the leading byte-order mark and unwraps
            // result from the code/msg/result envelope, so code 200 yields Item("a") with size
            // null.
            assertEquals(Item("a"), read(factory, "\uFEFF{\"code\":200,\"msg\":\"\",\"result\":{\"name\":\"a\"}}"))
            // Code 101 raises ApiException carrying 101 instead of returning the null result.
            assertEquals(101, assertThrows(ApiException::class.java) { read(factory, "{\"code\":101,\"msg\":\"x\",\"result\":null}") }.code)
            // A ResponseBody target is read through this Moshi's own adapter without unwrapping,
            // even with resultFormat on, so the JSON string x becomes a body whose text is x.
            val raw = MoshiConverterFactory.create(Moshi.Builder().add(ResponseBody::class.java, object : JsonAdapter<ResponseBody>() {
                override fun fromJson(reader: JsonReader) = reader.nextString().toResponseBody()
                override fun toJson(writer: JsonWriter, value: ResponseBody?) {}
            }).build())
            assertEquals("x", (read(raw, "\"x\"", ResponseBody::class.java) as ResponseBody).string())
            NetBuilder.resultFormat = false
            // With resultFormat off, bodies are read directly, and lenient accepts single quotes.
            assertEquals(Item("b"), read(factory.lenient(), "{'name':'b'}"))
            // Even in lenient mode, a second value after the document is rejected.
            assertThrows(JsonEncodingException::class.java) { read(factory.lenient(), "{'name':'b'} {}") }
            // failOnUnknown turns the unknown field x into an error instead of skipping it.
            assertThrows(JsonDataException::class.java) { read(factory.failOnUnknown(), "{\"name\":\"b\",\"x\":1}") }
            @Suppress("UNCHECKED_CAST")
            val writer = factory.serializeNulls().requestBodyConverter(Item::class.java, arrayOf(), arrayOf(), retrofit) as Converter<Item, RequestBody>
            val body = writer.convert(Item("c"))!!
            assertEquals("application/json; charset=UTF-8", body.contentType().toString())
            // serializeNulls keeps the null size in the written JSON.
            assertEquals("{\"name\":\"c\",\"size\":null}", Buffer().also { body.writeTo(it) }.readUtf8())
        } finally {
            NetBuilder.resultFormat = format
        }
    }
}
