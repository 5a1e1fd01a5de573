package livedata

import androidx.lifecycle.LifecycleOwner
import ext.observeProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KProperty1

object LiveDataExt {
    /** An event stream without replay: events sent while nobody observes are dropped. */
    fun <E> createEvents(): MutableSharedFlow<List<E>> = MutableSharedFlow(extraBufferCapacity = 64)

    fun <E> observe(events: Flow<List<E>>, owner: LifecycleOwner, action: (E) -> Unit) {
        ext.observe(events, owner, action)
    }
}

fun <S, T> StateFlow<S>.observeState(owner: LifecycleOwner, prop: KProperty1<S, T>, action: (T) -> Unit) {
    observeProperty(this, owner, prop, action)
}
