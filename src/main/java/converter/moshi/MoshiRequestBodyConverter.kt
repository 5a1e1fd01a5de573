package converter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

internal class MoshiRequestBodyConverter<T> internal constructor(
        private val adapter: JsonAdapter<T>
) : Converter<T?, RequestBody> {

    /**
     * Writes value through the adapter into a fresh Buffer, then sends its contents as a UTF-8 JSON
     * body. A null value reaches the adapter unchanged.
     */
    override fun convert(value: T?): RequestBody = Buffer()
            .also {
                adapter.toJson(JsonWriter.of(it), value)
            }
            .let {
                it.readByteString().toRequestBody(JSON_MEDIA_TYPE)
            }

    public companion object {
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
