package ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/** Calls action for each event of each emitted list, in order, while owner is at least STARTED. */
fun <E> observe(events: Flow<List<E>>, owner: LifecycleOwner, action: (E) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { it.forEach(action) }
        }
    }
}

fun <E> SharedFlow<List<E>>.observeEvent(owner: LifecycleOwner, action: (E) -> Unit) {
    observe(this, owner, action)
}

/**
 * Calls action with the property's current value, then whenever it differs from the last one,
 * while owner is at least STARTED.
 */
fun <S, T> observeProperty(state: Flow<S>, owner: LifecycleOwner, prop: KProperty1<S, T>, action: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.map { prop.get(it) }.distinctUntilChanged().collect { action(it) }
        }
    }
}

fun <S, T> StateFlow<S>.observe(owner: LifecycleOwner, prop: KProperty1<S, T>, action: (T) -> Unit) {
    observeProperty(this, owner, prop, action)
}
