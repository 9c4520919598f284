/*
 * Wraps a one-argument function as an androidx Observer, passing each changed value, null
 * included, straight through.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.Observer

class TripGen2StagePageKtSamAndroidxLifecycleObserver0 constructor(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
