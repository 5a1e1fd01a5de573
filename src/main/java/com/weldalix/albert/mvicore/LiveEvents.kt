/*
 * Extends MutableLiveData so that no event list is lost between deliveries. Each registered
 * observer is wrapped, and every setValue appends its list to each wrapper's pending buffer. On
 * the next callback the wrapper delivers all buffered lists flattened into one list and then
 * clears the buffer. The observers set links each caller's observer to its wrapper, so a repeated
 * observe is ignored and removal can find the wrapper. All overrides are main-thread calls.
 */
package com.weldalix.albert.mvicore

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class LiveEvents<T> : MutableLiveData<List<T>>() {
    /** 缓存两次回调之间设置的所有事件，回调时合并后一次性分发 */
    private class ObserverWrapper<T>(val observer: Observer<in List<T>>) : Observer<List<T>> {
        /**
         * Starts false, so a newly registered observer is not given the value set before it
         * registered, and a redelivery with no setValue since the last delivery is swallowed.
         */
        val hasNewValue = AtomicBoolean(false)

        val pendingValues = mutableListOf<List<T>>()

        fun addPendingValue(value: List<T>?) {
            hasNewValue.set(true)
            if (value != null) {
                pendingValues.add(value)
            }
        }

        override fun onChanged(value: List<T>) {
            // For example, setValue([a]) then setValue([b]) while the owner is inactive leaves the
            // buffer as [[a],[b]], and on the next callback the observer gets [a, b] once.
            if (hasNewValue.compareAndSet(true, false)) {
                observer.onChanged(pendingValues.flatten())
                pendingValues.clear()
            }
        }
    }

    private val observers = HashSet<ObserverWrapper<T>>()

    @MainThread
    override fun setValue(value: List<T>?) {
        observers.forEach { wrapper ->
            wrapper.addPendingValue(value)
        }
        super.setValue(value)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in List<T>>) {
        // Matching is by identity, so registering the same observer again, even with another
        // owner, does nothing.
        val existing = observers.find { it.observer === observer }
        if (existing == null) {
            val wrapper = ObserverWrapper(observer)
            observers += wrapper
            super.observe(owner, wrapper)
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in List<T>>) {
        val existing = observers.find { it.observer === observer }
        if (existing == null) {
            val wrapper = ObserverWrapper(observer)
            observers += wrapper
            super.observeForever(wrapper)
        }
    }

    @MainThread
    override fun removeObserver(observer: Observer<in List<T>>) {
        // A wrapper passed in directly is removed as is; otherwise the loop finds the wrapper
        // built for that observer.
        if (observer is ObserverWrapper<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }
}
