package com.eltatro.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes a LiveData without its sticky value: the value it already holds when observing starts is
 * not passed on; every value set afterwards is.
 */
object NoStickyObserverWrapper {

    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit): Observer<in T> {
        val wrapper = SkipFirstObserver(liveData.hasValue(), observer)
        liveData.observe(owner, wrapper)
        return wrapper
    }

    fun <T> observeForever(liveData: LiveData<T>, observer: (T) -> Unit): Observer<in T> {
        val wrapper = SkipFirstObserver(liveData.hasValue(), observer)
        liveData.observeForever(wrapper)
        return wrapper
    }

    /** Drops the first delivery when the LiveData already held a value at subscription. */
    private class SkipFirstObserver<T>(
        private var skipNext: Boolean,
        private val observer: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) {
            if (skipNext) {
                skipNext = false
                return
            }
            observer(value)
        }
    }
}
