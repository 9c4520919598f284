/*
 * Extensions that build derived LiveData through a MediatorLiveData forwarding only some source
 * values, check whether a value was ever set, and observe via a wrapper bound to a Fragment's view
 * lifecycle.
 */
package com.ctrip.ibu.myctrip.util.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.eltatro.base.ext.NoStickyObserverWrapper

/** Create a new [LiveData] by filter current [LiveData]'s value*/
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> =
    MediatorLiveData<T>().also { data ->
        fun onChanged(t: T) {
            // takeIf passes null through as null, so null values are never forwarded even when the
            // predicate accepts them.
            t.takeIf {
                predicate(it)
            }?.let {
                data.value = it
            }
        }
        data.addSource(this) {
            onChanged(it)
        }
    }

fun <T> LiveData<T>.filterNotNull(): LiveData<T> =
    MediatorLiveData<T>().also { data ->
        fun onChanged(t: T?) {
            t?.let {
                data.value = it
            }
        }
        data.addSource(this) {
            onChanged(it)
        }
    }

fun LiveData<*>.hasValue(): Boolean {
    var found = false
    val temp = object : Observer<Any?> {
        override fun onChanged(t: Any?) {
            found = true
        }
    }
    // observeForever delivers an already set value at once, null included, so found turns true
    // only after a set.
    observeForever(temp)
    removeObserver(temp)
    return found
}

/**
 * [LiveData]'s value 发生变化的时候才会通知给设置的[Observer]
 * */
fun <T> LiveData<T>.observeNoSticky(
    owner: LifecycleOwner,
    observer: (t: T) -> Unit
): Observer<in T> {
    val finalOwner: LifecycleOwner = when (owner) {
        is Fragment -> {
            // A Fragment's view lifecycle ends with its view; reading it before the view exists
            // throws.
            owner.viewLifecycleOwner
        }
        else -> owner
    }
    return NoStickyObserverWrapper.observe(this, finalOwner, observer)
}
