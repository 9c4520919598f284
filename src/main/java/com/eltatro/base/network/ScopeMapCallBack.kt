/*
 * Lets callers receive a network result as a string-keyed map through onSuccess, or a message
 * string through onFail.
 */
package com.eltatro.base.network

import com.meituan.robust.ChangeQuickRedirect

abstract class ScopeMapCallBack {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    abstract fun onSuccess(result: Map<String, Any?>)
    abstract fun onFail(message: String)
}
