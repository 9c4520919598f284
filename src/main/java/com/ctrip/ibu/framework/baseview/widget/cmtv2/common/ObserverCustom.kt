/*
 * Keeps an ordered list of androidx Observers and passes each value given to setValue to all of
 * them at once, on the caller's thread. Unlike LiveData, it stores no value and has no lifecycle,
 * so an observer added after a setValue gets nothing until the next one. Each method first lets
 * the Robust patch proxy handle the call.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ObserverCustom<T> {

    private val observeList = ArrayList<Observer<T>>()

    fun addObserver(observer: Observer<T>) {
        if (PatchProxy.proxy(
                arrayOf(observer),
                this,
                changeQuickRedirect,
                false,
                7483,
                arrayOf(Observer::class.java)
            ).isSupported
        ) {
            return
        }
        // Removing before adding keeps one entry per observer and moves a re-added one to the end:
        // adding A, B, then A again gives notification order B, A.
        if (observeList.contains(observer)) {
            observeList.remove(observer)
        }
        observeList.add(observer)
    }

    fun removeObserver(observer: Observer<T>) {
        if (PatchProxy.proxy(
                arrayOf(observer),
                this,
                changeQuickRedirect,
                false,
                7484,
                arrayOf(Observer::class.java)
            ).isSupported
        ) {
            return
        }
        observeList.remove(observer)
    }

    fun removeAllObserver() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                7485,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        observeList.clear()
    }


    fun setValue(data: T) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                7482,
                arrayOf(Any::class.java)
            ).isSupported
        ) {
            return
        }
        observeList.forEach {
            it.onChanged(data)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
