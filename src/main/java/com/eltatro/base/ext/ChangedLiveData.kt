/*
 * Extends MutableLiveData so that each observe call registers a new wrapper Observer, which passes
 * every value unchanged to the caller's observer.
 */
package com.eltatro.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ChangedLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner, Observer {
            observer.onChanged(it)
        })
    }

}
