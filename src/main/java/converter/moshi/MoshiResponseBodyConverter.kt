package converter.moshi

import app.net.ApiException
import app.net.response.ApiResult
import ig.m_2
import qf.h0_2
import retrofit2.Converter
import x8.h_2
import x8.j_2

internal class MoshiResponseBodyConverter<T> internal constructor(
        private val adapter: h_2<T>,
        private val resultAdapter: h_2<ApiResult<*>>?
) : Converter<h0_2, T?> {

    override fun convert(value: h0_2): T? {
        val source = value.source()
        try {
            // A leading UTF-8 byte order mark is skipped before the reader sees the stream.
            if (source.N(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.f0().toLong())
            }
            val reader = x8.m_2.X(source)
            // With a result adapter the whole body is read as ApiResult. Status 101 throws
            // ApiException, and a null ApiResult yields null.
            val msg = resultAdapter?.d(reader)

            var result = if (msg != null) {
                if (msg.statusCode == 101) throw ApiException(msg)

                @Suppress("UNCHECKED_CAST")
                msg.payload as T
            } else null

            // Without a result adapter, the plain adapter reads the body.
            if (resultAdapter == null) {
                result = adapter.d(reader)
            }


            // Content left after the value fails the conversion instead of being ignored.
            if (reader.e0() != x8.m_2.c_2.END_DOCUMENT) {
                throw j_2("JSON document was not fully consumed.")
            }

            return result
        } finally {
            // Closes the body on every path, including thrown exceptions.
            value.close()
        }
    }

    public companion object {
        private val UTF8_BOM = m_2.w.i("EFBBBF")
    }
}
