/*
 * Builds filtered LiveData through a MediatorLiveData, checks whether a LiveData already holds a
 * value, and subscribes without receiving the stored value.
 */
@file:JvmName("EventLiveDataKt")

package com.ctrip.ibu.myctrip.util.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData#filter
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val data = MediatorLiveData<T>()
    // Rejected values are dropped, so the mediator keeps its previous value. The mediator observes
    // the source only while it has active observers.
    data.addSource(this) { t ->
        t.takeIf { predicate(it) }?.let(data::setValue)
    }
    return data
}

/**
 * LiveData#filterNotNull
 */
fun <T> LiveData<T>.filterNotNull(): LiveData<T> {
    val data = MediatorLiveData<T>()
    data.addSource(this) { t ->
        t?.let(data::setValue)
    }
    return data
}

/**
 * 判断是否有过值。
 */
fun LiveData<*>.hasValue(): Boolean {
    var hasValue = false
    val o = object : Observer<Any?> {
        override fun onChanged(t: Any?) {
            hasValue = true
        }
    }
    // If a value was ever set, observeForever delivers it at once on the calling main thread.
    // Adding and then removing the observer reports that value without leaving a subscription.
    observeForever(o)
    removeObserver(o)
    return hasValue
}

/**
 * 非粘性订阅；[owner] 为 Fragment 时使用其 viewLifecycleOwner。
 */
fun <T> LiveData<T>.observeNoSticky(owner: LifecycleOwner, observer: (T) -> Unit)
        : Observer<in T> {
    // Reading viewLifecycleOwner throws if the Fragment has no view at this time.
    val o = if (owner is Fragment) owner.viewLifecycleOwner else owner
    return NoStickyObserverWrapper.observeBy(this, o, observer)
}
