/*
 * Hands the layout ids for the main activity and the home search fragment, in that order, to
 * PreloadHelper.preloadLayout with the caller's context.
 */
package com.eltatro.common.main

import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.preload.PreloadHelper
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

object MainPagePreloader {
    @JvmStatic
    fun preloadLayouts(context: Context) {
        AppMethodBeat.i(10546)
        // This is a static method, so the proxy gets null as the receiver and true as the static
        // flag, and a taken-over call skips both preloads.
        if (PatchProxy.proxy(arrayOf(context), null, changeQuickRedirect, true, 30394, arrayOf<Class<*>?>(Context::class.java)).isSupported) {
            AppMethodBeat.o(10546)
            return
        }
        val helper = PreloadHelper
        helper.preloadLayout(context, R.layout.activity_main_v2)
        helper.preloadLayout(context, R.layout.fragment_home_search_main)
        AppMethodBeat.o(10546)
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
