/*
 * Observer for LiveData of NetworkResult that sends each value to one of three callbacks by its
 * subtype: Success to onSuccess with its data, Error to onError with its IbuNetworkError, Loading
 * to onLoading with its message. Only onSuccess must be implemented; onError and onLoading do
 * nothing after their PatchProxy check, so overriding them is optional.
 */
package com.ctrip.ibu.framework.common.arch.network

import androidx.lifecycle.Observer

import com.ctrip.ibu.network.exception.IbuNetworkError
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * NetworkResult<Data> 的观察者，按结果类型分发回调
 */
abstract class NetworkResultObserver<Data> : Observer<NetworkResult<out Data>> {
    /**
     * Being final, this is the only dispatch point, so subclasses receive values only through the
     * three callbacks.
     */
    final override fun onChanged(data: NetworkResult<out Data>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 12757,
                arrayOf<Class<*>>(NetworkResult::class.java)).isSupported) {
            return
        }

        when (data) {
            is NetworkResult.Success -> {
                onSuccess(data.data)
            }
            is NetworkResult.Error -> {
                onError(data.error)
            }
            is NetworkResult.Loading -> {
                onLoading(data.message)
            }
            // A null value matches no subtype and calls no callback.
            null -> {}
        }
    }

    abstract fun onSuccess(data: Data): Unit

    open fun onError(error: IbuNetworkError) {
        if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 12758,
                arrayOf<Class<*>>(IbuNetworkError::class.java)).isSupported) {
            return
        }
    }

    open fun onLoading(message: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12759,
                arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
