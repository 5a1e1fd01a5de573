/*
 * Reads and writes UserLoginResponseBean as a five-property JSON object. fromJson records in a
 * bitmask which properties appeared, using the plain constructor when all five did and otherwise a
 * reflective constructor that supplies the Kotlin defaults. toJson writes all five in fixed order
 * through the same adapters.
 */
package com.weldalix.energy.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserLoginResponseBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLoginResponseBean>() {
    /**
     * The index order here is the one selectName returns, matching cases 0 to 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "superAdmin", "token", "userName", "account")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            setOf(), "id")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "superAdmin")

    /**
     * This one string adapter serves token, userName and account.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "token")

    /**
     * The reflective default constructor is looked up once and cached; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserLoginResponseBean>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("UserLoginResponseBean").append(')') }

    override fun fromJson(reader: JsonReader): UserLoginResponseBean {
        var id: Long? = null
        var superAdmin: Int? = null
        var token: String? = null
        var userName: String? = null
        var account: String? = null
        // All bits start set, and bit n is cleared when the property at index n is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    superAdmin = integerAdapter.fromJson(reader)
                    // The or 1 keeps bit 0 set in the operand, so only bit 1 is cleared: -1
                    // becomes -3.
                    mask0 = mask0 and (1 or (1 shl 1).inv())
                }
                2 -> {
                    token = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 or (1 shl 2).inv())
                }
                3 -> {
                    userName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 or (1 shl 3).inv())
                }
                4 -> {
                    account = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 or (1 shl 4).inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties were read, so no defaults are needed.
        if (mask0 == 0x1f.inv()) {
            return UserLoginResponseBean(
                id = id,
                superAdmin = superAdmin,
                token = token,
                userName = userName,
                account = account
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The trailing Int parameter is the bitmask, and the last parameter is the marker that
            // selects the synthetic defaults constructor.
            localConstructor = UserLoginResponseBean::class.java.getDeclaredConstructor(Long::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Set bits among the low five mean the property was absent and takes its declared default;
        // a JSON null clears the bit, so that property stays null.
        return localConstructor.newInstance(
            id,
            superAdmin,
            token,
            userName,
            account,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserLoginResponseBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("superAdmin")
        integerAdapter.toJson(writer, value.superAdmin)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.endObject()
    }
}
