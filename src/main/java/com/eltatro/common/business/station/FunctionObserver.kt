/*
 * Adapts a plain function into a LiveData Observer by passing each value, null included, straight
 * to it.
 */
package com.eltatro.common.business.station

import androidx.lifecycle.Observer

/**
 * 把函数适配为 LiveData 的 Observer
 */
class FunctionObserver( private val function: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
