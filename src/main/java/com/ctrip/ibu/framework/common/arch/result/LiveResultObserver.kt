/*
 * Dispatches each LiveResult from LiveData by subtype to onSuccess, onError or onLoading. Null
 * values are dropped, and only onSuccess must be overridden.
 */
package com.ctrip.ibu.framework.common.arch.result

import androidx.lifecycle.Observer

abstract class LiveResultObserver<Data> : Observer<LiveResult<Data>> {
    final override fun onChanged(data: LiveResult<Data>?) {
        when (data) {
            is LiveResult.Success -> onSuccess(data.data)
            is LiveResult.Error -> onError(data.error)
            is LiveResult.Loading -> onLoading(data.message)
            null -> {}
        }
    }

    // By default an error is ignored.
    open fun onError(error: Throwable) {}

    open fun onLoading(message: String) {}

    abstract fun onSuccess(data: Data)
}
