/*
 * Extension helpers for MVI-style LiveData. observeAll unrolls an event list item by item. The
 * observeMapN functions pick one to three properties into a tuple and call back only when that
 * tuple changes. The last three set or read values directly.
 */
package com.weldalix.albert.mvicore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlin.reflect.KProperty1

fun <N> LiveData<List<N>>.observeAll(
    lifecycleOwner: LifecycleOwner,
    action: (N) -> Unit
) {
    observe(lifecycleOwner) {
        it.forEach { item -> action(item) }
    }
}

fun <N, T1> LiveData<N>.observeMap1(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<N, T1>,
    action: (T1) -> Unit
) {
    // distinctUntilChanged drops any tuple equal to the previous one, so a state update that
    // leaves prop1 as it was does not call action.
    map { Tuple1(prop1.get(it)) }
        .distinctUntilChanged()
        .observe(lifecycleOwner) { action(it.t1) }
}

fun <N, T1, T2> LiveData<N>.observeMap2(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<N, T1>,
    prop2: KProperty1<N, T2>,
    action: (T1, T2) -> Unit
) {
    map { Tuple2(prop1.get(it), prop2.get(it)) }
        .distinctUntilChanged()
        .observe(lifecycleOwner) { action(it.t1, it.t2) }
}

fun <N, T1, T2, T3> LiveData<N>.observeMap3(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<N, T1>,
    prop2: KProperty1<N, T2>,
    prop3: KProperty1<N, T3>,
    action: (T1, T2, T3) -> Unit
) {
    map { Tuple3(prop1.get(it), prop2.get(it), prop3.get(it)) }
        .distinctUntilChanged()
        .observe(lifecycleOwner) { action(it.t1, it.t2, it.t3) }
}

/**
 * All values go out as one list, so a LiveEvents observer receives them as a single batch.
 */
fun <T> LiveEvents<T>.setValues(vararg values: T) {
    return this.setValue(values.toList())
}

fun <T> MutableLiveData<T>.reduceValue(reducer: (T) -> T) {
    // If the current value is null, the reducer is skipped and null is set again, which still
    // notifies active observers.
    return this.setValue(this.value?.let(reducer))
}

/**
 * Returns null without calling block when the state holds no value yet.
 */
fun <T, R> mapState(state: LiveData<T>, block: (T) -> R): R? {
    return state.value?.let(block)
}
