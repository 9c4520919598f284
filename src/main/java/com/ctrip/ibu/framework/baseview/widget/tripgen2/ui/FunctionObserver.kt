/*
 * Adapts a Kotlin function into a LiveData Observer that passes every changed value straight to
 * that function.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.Observer

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
