/*
 * Sealed result type with three cases: Success holding data, Error holding a Throwable, and
 * Loading holding a message with a default. Each also implements the matching Result_ interface.
 * Error and Loading extend LiveResult<Nothing>, so with the covariant out Data they can stand in
 * for a LiveResult of any data type.
 */
package com.ctrip.ibu.framework.common.arch.result

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

sealed class LiveResult<out Data> : Result<Data, Throwable> {
    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12761, arrayOf<Class<*>>())
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        // No else branch is needed because the class is sealed and these three cases are its only
        // subclasses.
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=$error]"
            is Loading -> "Loading[message=$message]"
        }
    }

    data class Success<out Data>(
        override val data: Data
    ) : LiveResult<Data>(), Result_Success<Data, Throwable>

    data class Error(
        override val error: Throwable
    ) : LiveResult<Nothing>(), Result_Error<Nothing, Throwable>

    data class Loading(
        override val message: String = ""
    ) : LiveResult<Nothing>(), Result_Loading<Nothing, Throwable>

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
