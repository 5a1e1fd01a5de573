package converter.moshi

import app.net.NetBuilder
import app.net.response.ApiResult
import java.lang.reflect.Type
import java.util.Collections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [Converter.Factory] which uses Moshi for converting to and from JSON.
 *
 *
 * Because Moshi is so flexible in the types it supports, this converter assumes that it can handle
 * all types. If you are mixing JSON serialization with something else (such as protocol buffers),
 * you must [add this instance][Retrofit.Builder.addConverterFactory] last to allow the other
 * converters a chance to see their types.
 */
public class MoshiConverterFactory private constructor(
        private val moshi: Moshi,
        private val lenient: Boolean,
        private val failOnUnknown: Boolean,
        private val serializeNulls: Boolean
) : Converter.Factory() {

    /** Return a new factory which defaults to lenient adapters.  */
    public fun lenient(): MoshiConverterFactory {
        // Factories are immutable: each option returns a copy with one flag set and the others
        // kept.
        return MoshiConverterFactory(moshi, true, failOnUnknown, serializeNulls)
    }

    /** Return a new factory which uses strict adapters.  */
    public fun failOnUnknown(): MoshiConverterFactory {
        return MoshiConverterFactory(moshi, lenient, true, serializeNulls)
    }

    /** Return a new factory which serializes nulls from adapters.  */
    public fun serializeNulls(): MoshiConverterFactory {
        return MoshiConverterFactory(moshi, lenient, failOnUnknown, true)
    }

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Only annotations whose class carries JsonQualifier take part in the adapter lookup; others are
        // ignored.
        var adapter: JsonAdapter<Any> = moshi.adapter(type, qualifiers(annotations))

        // Each enabled flag wraps the previous adapter, so the options stack.
        if (lenient) adapter = adapter.lenient()
        if (failOnUnknown) adapter = adapter.failOnUnknown()
        if (serializeNulls) adapter = adapter.serializeNulls()

        var resultAdapter: JsonAdapter<ApiResult<*>>? = null

        // Raw response bodies are never wrapped in an ApiResult
        if (Types.getRawType(type) != ResponseBody::class.java && NetBuilder.resultFormat) {
            val resultAdapterType = Types.newParameterizedType(
                    ApiResult::class.java,
                    type
            )
            resultAdapter = moshi.adapter(resultAdapterType, qualifiers(annotations))
        }

        return MoshiResponseBodyConverter(adapter, resultAdapter)
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody> {
        var adapter: JsonAdapter<Any> = moshi.adapter(type, qualifiers(parameterAnnotations))
        if (lenient) adapter = adapter.lenient()
        if (failOnUnknown) adapter = adapter.failOnUnknown()
        if (serializeNulls) adapter = adapter.serializeNulls()
        return MoshiRequestBodyConverter<Any>(adapter)
    }

    public companion object {
        /**
         * Create an instance using a default [Moshi] instance for conversion.
         */
        @JvmStatic
        public fun create(): MoshiConverterFactory {
            return create(Moshi.Builder().build())
        }

        /**
         * Create an instance using `moshi` for conversion.
         */
        @JvmStatic
        public fun create(moshi: Moshi?): MoshiConverterFactory {
            // Rejects null from Java callers with a message naming the argument.
            if (moshi == null) throw NullPointerException("moshi == null")
            return MoshiConverterFactory(moshi, false, false, false)
        }

        /**
         * Keeps the declared order of the matching annotations. The result is unmodifiable.
         */
        private fun qualifiers(annotations: Array<Annotation>): Set<Annotation> {
            var result: MutableSet<Annotation>? = null
            for (annotation in annotations) {
                if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
                    // Created only on the first match, so no set is allocated when there are no
                    // qualifiers.
                    if (result == null) result = LinkedHashSet<Annotation>()
                    result.add(annotation)
                }
            }
            return if (result != null) Collections.unmodifiableSet(result) else emptySet()
        }
    }
}
