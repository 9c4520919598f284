/*
 * A single shared click handler: on a tap it opens a fixed router page with OfflineGameDialog as
 * the initial page, a transparent background and no animation. It then sends a tracking event
 * tagged with PageIds.DISCONNECT_GAME and records the click. It holds no per-view state, so one
 * instance serves every view it is set on.
 */
package com.eltatro.common.business.home.view

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import app.router.UrlRouter2
import app.trace.UbtTraceHelper
import trace.ubt.PageIds

internal object RootViewClickListener : View.OnClickListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onClick(v: View) {
        AppMethodBeat.i(9263)
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 28820, arrayOf<Class<*>>(View::class.java)).isSupported) {
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(9263)
            return
        }
        // The page launches from whichever activity is in front at click time, not from the
        // clicked view's context.
        val activity = FoundationContextHolder.getCurrentActivity()
        val page =
            "/rn_home_second/index.android.js?CRNModuleName=rn_home_second&CRNType=1&initialPage=OfflineGameDialog&isTransparentBg=YES&hidedefaultloading=YES&disableAnimation=YES"
        UrlRouter2.newBuilder(activity)
            .setPage(page)
            .launch()
        UbtTraceHelper.trackObject(
            "TTAALLBookDtl_research_click",
            mapOf("PageId" to PageIds.DISCONNECT_GAME)
        )
        UbtCollectUtils.collectClick(v)
        AppMethodBeat.o(9263)
    }

}
