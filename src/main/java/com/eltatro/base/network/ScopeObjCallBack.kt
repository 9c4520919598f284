/*
 * Lets callers receive a network result as raw JSON text through onSuccess, or a message string
 * through onFail.
 */
package com.eltatro.base.network

import com.meituan.robust.ChangeQuickRedirect

abstract class ScopeObjCallBack {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    abstract fun onSuccess(json: String)
    abstract fun onFail(message: String)
}
