/*
 * Hides the season-ticket notice on the favourite page and logs the whySeasonTicket click trace
 * with ClickType 2. The open action logs the same event with ClickType 1. invoke is the Function0
 * entry and delegates to invokeAction, and each of them has its own PatchProxy check.
 */
package com.eltatro.train.business.pin.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

class TPFavoriteSeasonTicketHideAction(private val fragment: TPFavoriteFragment) : Function0<Unit> {

    private fun invokeAction() {
        AppMethodBeat.i(78164)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16625, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78164)
            return
        }
        // requireView throws IllegalStateException when the fragment has no view, so this only
        // works while the view exists. GONE also frees the notice's layout space.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_favorite_season_ticket_notice).visibility =
            View.GONE
        UKTraceBase.logTrace(
            "TPATTfavorHomePage_whySeasonTicket_click",
            mapOf(
                "PageId" to PageInfo.TP_UK_FAVOURITE_PAGE,
                "ClickType" to "2"
            )
        )
        AppMethodBeat.o(78164)
    }

    override fun invoke() {
        AppMethodBeat.i(78165)
        // This check asks for Any as the return type, while invokeAction uses Void.TYPE. A
        // supported patch here replaces both the hide and the trace.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16626, arrayOf<Class<*>>(), Any::class.java)
        if (result.isSupported) {
            AppMethodBeat.o(78165)
            return
        }
        invokeAction()
        AppMethodBeat.o(78165)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
