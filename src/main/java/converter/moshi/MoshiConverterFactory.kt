package converter.moshi

import app.net.NetBuilder
import app.net.response.ApiResult
import java.lang.reflect.Type
import java.util.Collections
import nb.i_2
import qf.f0_2
import qf.h0_2
import retrofit2.Converter
import retrofit2.Retrofit
import ua.m1_2
import x8.b0_2
import x8.d0_2
import x8.h_2
import x8.l_2
import x8.x_2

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
        private val moshi: x_2,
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
    ): Converter<h0_2, *> {
        // Only annotations whose class carries l_2 take part in the adapter lookup; others are
        // ignored.
        var adapter: h_2<Any> = moshi.f(type, qualifiers(annotations))

        // Each enabled flag wraps the previous adapter, so the options stack.
        if (lenient) adapter = adapter.h()
        if (failOnUnknown) adapter = adapter.a()
        if (serializeNulls) adapter = adapter.k()

        var resultAdapter: h_2<ApiResult<*>>? = null

        // Raw response bodies are never wrapped in an ApiResult
        if (d0_2.d(type) != h0_2::class && NetBuilder.isResultFormat()) {
            val resultAdapterType = b0_2.m(
                    ApiResult::class.java,
                    type
            )
            resultAdapter = moshi.f(resultAdapterType, qualifiers(annotations))
        }

        return MoshiResponseBodyConverter(adapter, resultAdapter)
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<*, f0_2> {
        var adapter: h_2<Any> = moshi.f(type, qualifiers(parameterAnnotations))
        if (lenient) adapter = adapter.h()
        if (failOnUnknown) adapter = adapter.a()
        if (serializeNulls) adapter = adapter.k()
        return MoshiRequestBodyConverter<Any>(adapter)
    }

    public companion object {
        /**
         * Create an instance using a default [x_2] instance for conversion.
         */
        @i_2
        public fun create(): MoshiConverterFactory {
            return create(x_2.c_2().i())
        }

        /**
         * Create an instance using `moshi` for conversion.
         */
        @i_2
        public fun create(moshi: x_2?): MoshiConverterFactory {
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
                if (annotation.annotationClass.java.isAnnotationPresent(l_2::class.java)) {
                    // Created only on the first match, so no set is allocated when there are no
                    // qualifiers.
                    if (result == null) result = LinkedHashSet<Annotation>()
                    result.add(annotation)
                }
            }
            return if (result != null) Collections.unmodifiableSet(result) else m1_2.k()
        }
    }
}
