package converter.moshi

import ig.j_2
import qf.f0_2
import retrofit2.Converter
import x8.h_2
import x8.t_2
import qf.y_2

internal class MoshiRequestBodyConverter<T> internal constructor(
        private val adapter: h_2<T>
) : Converter<T?, f0_2> {

    /**
     * Writes value through the adapter into a fresh j_2, then sends its contents as a UTF-8 JSON
     * body. A null value reaches the adapter unchanged.
     */
    override fun convert(value: T?): f0_2 = j_2()
            .also {
                adapter.n(t_2.R(it), value)
            }
            .let {
                f0_2.a(it.d0(), JSON_MEDIA_TYPE)
            }

    public companion object {
        private val JSON_MEDIA_TYPE: y_2 = y_2.i.c("application/json; charset=UTF-8")
    }
}
