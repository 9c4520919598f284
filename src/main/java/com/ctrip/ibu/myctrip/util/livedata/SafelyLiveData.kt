package com.ctrip.ibu.myctrip.util.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A [LiveData] that always holds a value (the one it starts with) and takes new values from any
 * thread: off the main thread a value is handed to the main thread. Usable as a read-only delegate.
 */
open class SafelyLiveData<T>(value: T) : LiveData<T>(value), ReadOnlyProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T

    override fun setValue(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            mainHandler.post(SafelyLiveDataRunnable { super.setValue(value) })
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
