/*
 * Supplies the buy-tickets tab title as a function object, returning the localized
 * key_train_buy_tickets string on each invocation unless PatchProxy returns a replacement.
 */
package com.eltatro.common.business.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.localization.StringResources

object SearchTabTitle : () -> String {
    override fun invoke(): String {
        AppMethodBeat.i(8327)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29050, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as String
            AppMethodBeat.o(8327)
            return patched
        }
        // Nothing is cached here, so the lookup runs again on every invocation.
        val title: String = StringResources.getString(R.string.key_train_buy_tickets)
        AppMethodBeat.o(8327)
        return title
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
