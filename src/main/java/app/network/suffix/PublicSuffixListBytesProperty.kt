package app.network.suffix

import kotlin.jvm.internal.MutablePropertyReference0Impl
import okhttp3.internal.publicsuffix.PublicSuffixDatabase

/**
 * Bound property reference to the `publicSuffixListBytes` property of a [PublicSuffixDatabase].
 */
class PublicSuffixListBytesProperty(database: PublicSuffixDatabase) : MutablePropertyReference0Impl(
    database,
    PublicSuffixDatabase::class.java,
    "publicSuffixListBytes",
    "getPublicSuffixListBytes()[B",
    0
) {

    private val field = PublicSuffixDatabase::class.java.getDeclaredField("publicSuffixListBytes").apply { isAccessible = true }

    /**
     * Reads the private field by reflection; the receiver must be a PublicSuffixDatabase or
     * the cast throws.
     */
    override fun get(): Any? =
        field.get(receiver as PublicSuffixDatabase)

    override fun set(value: Any?) {
        // A value that is not a ByteArray throws ClassCastException.
        field.set(receiver as PublicSuffixDatabase, value as ByteArray)
    }
}
