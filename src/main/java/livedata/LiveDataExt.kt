package livedata

import kotlinx.coroutines.flow.MutableSharedFlow

object LiveDataExt {
    /** An event stream without replay: events sent while nobody observes are dropped. */
    fun <E> createEvents(): MutableSharedFlow<List<E>> = MutableSharedFlow(extraBufferCapacity = 64)
}
