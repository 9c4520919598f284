package com.eltatro.base.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * use [NoStickyObserverWrapper] transformation to not sticky callback live data
 */
fun <T> LiveData<T>.noStickyObserverFor(owner: LifecycleOwner, observer: (T) -> Unit): Observer<in T> {
    // A Fragment observes through viewLifecycleOwner so the observer lives and ends with the view.
    // This throws if the fragment has no view yet.
    return NoStickyObserverWrapper.observe(this, if (owner is Fragment) owner.viewLifecycleOwner else owner, observer)
}

/**
 * use [NoStickyObserverWrapper] transformation to not sticky callback live data
 */
fun <T> LiveData<T>.noStickyObserver(observer: (T) -> Unit): Observer<in T> {
    return NoStickyObserverWrapper.observeForever(this, observer)
}

fun LiveData<*>.hasValue(): Boolean {
    // observeForever delivers the current value at once if one was ever set
    var hasValue = false
    val observer: Observer<Any?> = Observer { hasValue = true }
    // observeForever must be called on the main thread.
    observeForever(observer)
    removeObserver(observer)
    return hasValue
}
