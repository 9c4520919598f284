/*
 * Supplies the live-trains tab title as a function object. It returns the localized
 * key_train_home_live_train string each time it is invoked, or PatchProxy's result when the proxy
 * reports a replacement. AppMethodBeat.o closes the trace on both return paths.
 */
package com.eltatro.common.business.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.localization.StringResources

object LiveTrainsTabTitle : () -> String {
    override fun invoke(): String {
        AppMethodBeat.i(8321)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29041, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as String
            AppMethodBeat.o(8321)
            return patched
        }
        val title: String = StringResources.getString(R.string.key_train_home_live_train)
        AppMethodBeat.o(8321)
        return title
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
