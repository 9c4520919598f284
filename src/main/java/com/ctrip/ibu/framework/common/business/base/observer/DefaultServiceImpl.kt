/*
 * An Observer that passes every value it receives to the PureObservable's dispatchValue.
 */
package com.ctrip.ibu.framework.common.business.base.observer

import androidx.lifecycle.Observer

class DefaultServiceImpl<T>(val pureObservable: PureObservable<T>) : Observer<T> {
    override fun onChanged(t: T) {
        pureObservable.dispatchValue(t)
    }
}
