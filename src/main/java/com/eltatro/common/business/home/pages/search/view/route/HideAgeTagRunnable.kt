/*
 * Hides the age-tag selector of a HomeSearchRouteLayout when run, but only while the layout is
 * attached to a window, so a run that arrives after detachment leaves the view untouched.
 */
package com.eltatro.common.business.home.pages.search.view.route

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class HideAgeTagRunnable(private val homeSearchRouteLayout: HomeSearchRouteLayout) : Runnable {
    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    public override fun run() {
        AppMethodBeat.i(8905)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28457, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(8905)
            return
        }
        if (homeSearchRouteLayout.isAttachedToWindow()) {
            // GONE rather than INVISIBLE also frees the selector's space in the layout.
            homeSearchRouteLayout.binding.layoutSelectAgeTag.setVisibility(View.GONE)
        }
        AppMethodBeat.o(8905)
    }
}
