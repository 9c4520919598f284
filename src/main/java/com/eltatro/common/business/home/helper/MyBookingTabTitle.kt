/*
 * Supplies the my-bookings tab title as a function object. It returns the localized
 * key_train_app_com_my_bookings_title string on each invocation, or PatchProxy's result when the
 * proxy reports a replacement. AppMethodBeat.o closes the trace before either return.
 */
package com.eltatro.common.business.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.localization.StringResources

object MyBookingTabTitle : () -> String {
    override fun invoke(): String {
        AppMethodBeat.i(8324)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29044, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as String
            AppMethodBeat.o(8324)
            return patched
        }
        val title: String = StringResources.getString(R.string.key_train_app_com_my_bookings_title)
        AppMethodBeat.o(8324)
        return title
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
