package flowext

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Replaces the state with the reducer's result, computed from the current state. */
fun <S> MutableStateFlow<S>.setState(reducer: S.() -> S) {
    value = value.reducer()
}

/** Sends the events as one list; observers receive them one by one, in this order. */
suspend fun <E> MutableSharedFlow<List<E>>.emitAll(vararg events: E) {
    emit(events.toList())
}
