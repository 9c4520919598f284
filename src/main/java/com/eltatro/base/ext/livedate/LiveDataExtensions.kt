/*
 * Helpers for androidx LiveData: make a MutableLiveData with a starting value, post only when the
 * value differs, drop a source's first emission through a MediatorLiveData, and convert to
 * MutableLiveData via LiveDataTransformations.
 */
package com.eltatro.base.ext.livedate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.eltatro.base.ext.LiveDataTransformations
import kotlin.jvm.internal.Ref

inline fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> {
    val ret: MutableLiveData<T>
    ret = MutableLiveData()
    // setValue is synchronous, so this must run on the main thread.
    ret.value = value
    return ret
}

inline fun <T> MutableLiveData<T>.postValueIfChanged(newValue: T) {
    // Compares with equals against the current value; a value still pending from an earlier
    // postValue is not seen here.
    if (value != newValue) {
        postValue(newValue)
    }
    return
}

fun <T> LiveData<T>.skipInitialValue(): LiveData<T> {
    val ret = MediatorLiveData<T>()
    val initialValueAlsoEmitted = Ref.BooleanRef()
    // Starts true so the first value the source delivers is dropped: a source holding 5, then set
    // to 6, emits only 6.
    initialValueAlsoEmitted.element = true
    ret.addSource(this, Observer { forwardAfterInitial(initialValueAlsoEmitted, ret, it) })
    return ret
}

// Swallows the first emission of the source and forwards every later one.
private fun <T> forwardAfterInitial(initialValueAlsoEmitted: Ref.BooleanRef, ret: MediatorLiveData<T>, it: T) {
    if (initialValueAlsoEmitted.element) {
        initialValueAlsoEmitted.element = false
    } else {
        ret.value = it
    }
    return
}

fun <X> LiveData<X>.toMutableLiveData2(): MutableLiveData<X> {
    return LiveDataTransformations.toMutableLiveData(this)
}
