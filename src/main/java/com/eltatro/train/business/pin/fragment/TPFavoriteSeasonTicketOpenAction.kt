/*
 * Opens the season-ticket list through TPFavoriteFragment.gotoSeasonList and logs the
 * whySeasonTicket click trace with ClickType 1. The hide action logs the same event with ClickType
 * 2. invoke delegates to invokeAction, and each checks PatchProxy first.
 */
package com.eltatro.train.business.pin.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.tencent.matrix.trace.core.AppMethodBeat

class TPFavoriteSeasonTicketOpenAction(private val fragment: TPFavoriteFragment) :
    Function0<Unit> {

    private fun invokeAction() {
        AppMethodBeat.i(78162)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16623, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78162)
            return
        }
        // Navigation runs before the trace, so an exception from gotoSeasonList skips the log.
        fragment.gotoSeasonList()
        UKTraceBase.logTrace(
            "TPATTfavorHomePage_whySeasonTicket_click",
            mapOf(
                "PageId" to PageInfo.TP_UK_FAVOURITE_PAGE,
                "ClickType" to "1"
            )
        )
        AppMethodBeat.o(78162)
    }

    override fun invoke() {
        AppMethodBeat.i(78163)
        // A supported patch here bypasses both the navigation and the trace.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16624, arrayOf<Class<*>>(), Any::class.java)
        if (result.isSupported) {
            AppMethodBeat.o(78163)
            return
        }
        invokeAction()
        AppMethodBeat.o(78163)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
