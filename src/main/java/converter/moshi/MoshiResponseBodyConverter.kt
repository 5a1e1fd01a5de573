/*
 * Turns a Retrofit response body into a value. It skips a leading UTF-8 byte order mark, then
 * reads either an ApiResult envelope, returning its result or throwing ApiException when its code
 * is 101, or, with no envelope adapter, the plain type. Trailing content fails, and the body is
 * closed in every case.
 */
package converter.moshi

import app.net.ApiException
import app.net.response.ApiResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import okio.ByteString.Companion.decodeHex
import retrofit2.Converter

internal class MoshiResponseBodyConverter<T> internal constructor(
        private val adapter: JsonAdapter<T>,
        private val resultAdapter: JsonAdapter<ApiResult<*>>?
) : Converter<ResponseBody, T?> {

    override fun convert(value: ResponseBody): T? {
        val source = value.source()
        try {
            if (source.rangeEquals(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.size.toLong())
            }
            val reader = JsonReader.of(source)
            val apiResult = resultAdapter?.fromJson(reader)

            var result = if (apiResult != null) {
                if (apiResult.code == 101) throw ApiException(apiResult)

                @Suppress("UNCHECKED_CAST")
                apiResult.result as T
            } else null

            if (resultAdapter == null) {
                result = adapter.fromJson(reader)
            }


            // The body must hold exactly one JSON value, so two concatenated objects are rejected
            // instead of half-read.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }

            return result
        } finally {
            value.close()
        }
    }

    public companion object {
        private val UTF8_BOM = "EFBBBF".decodeHex()
    }
}
