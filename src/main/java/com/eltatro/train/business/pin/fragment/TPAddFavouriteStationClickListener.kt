/*
 * Handles taps on the from and to station fields of the add-favourite dialog. Each tap first gives
 * a Robust patch the chance to take over. It then records an action-control entry and a page-start
 * view, and routes to the station page. The TPLocalStationModel it passes has station type depart
 * or arrive and source 1.
 */
package com.eltatro.train.business.pin.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.listener.OnTPStationClickListener
import com.eltatro.base.model.local.TPLocalStationModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.util.util.ServiceInfoUtil
import com.tencent.matrix.trace.core.AppMethodBeat

class TPAddFavouriteStationClickListener :
    OnTPStationClickListener {

    override fun onFromStationClick() {
        AppMethodBeat.i(78106)
        // When changeQuickRedirect holds a patch that supports this method, the patch handles the
        // click and the body is skipped. AppMethodBeat.o still runs, so the trace opened above is
        // closed.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16541, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78106)
            return
        }
        ServiceInfoUtil.pushActionControl("TPAddFavouriteDialogFragment", "fromText")
        UbtUtil.sendPageStartView(PageInfo.TP_UK_FROM_STATION_PAGE)
        // Only the station type differs from onToStationClick, which passes arrive with the same
        // source 1.
        RouterHelper.gotoStationPage(
            TPLocalStationModel().setStationType("depart")
                .setSource(1))
        AppMethodBeat.o(78106)
    }

    override fun onToStationClick() {
        AppMethodBeat.i(78107)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16542, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78107)
            return
        }
        ServiceInfoUtil.pushActionControl("TPAddFavouriteDialogFragment", "toText")
        UbtUtil.sendPageStartView(PageInfo.TP_UK_TO_STATION_PAGE)
        RouterHelper.gotoStationPage(
            TPLocalStationModel().setSource(1)
                .setStationType("arrive"))
        AppMethodBeat.o(78107)

    }

    /**
     * While this stays null, every PatchProxy check in the class reports unsupported and the
     * normal body runs.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
