/*
 * Handles a tap on a discount card's delete control. Unless a patch takes over, it removes the
 * card from the list it was given and pushes that same list back into the view model's garvoria
 * list. It then reports a tracking event carrying the card code under the layout's source tag and
 * hides the llGarvoria row. The click is collected on every path, and the AppMethodBeat enter and
 * exit calls bracket the whole method.
 */
package com.eltatro.common.business.home.pages.search.view.route

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter

class GarvoriaDeleteClickListener internal constructor(
    private val list: MutableList<TPSearchListRequest.DiscountCard>,
    private val card: TPSearchListRequest.DiscountCard,
    private val layout: HomeSearchRouteLayout,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppMethodBeat.i(8935)
        // isSupported is true only when a patch registered through changeQuickRedirect has already
        // handled the click, in which case the removal, tracking and hiding below are all skipped.
        if (!PatchProxy.proxy(
                arrayOf<Any?>(v), this, changeQuickRedirect, false, 28528,
                arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            // remove drops only the first element equal to card; if card is not in the list,
            // nothing changes, but the list is still pushed to the view model.
            list.remove(card)
            // The list was changed in place, so this reassignment is what hands the change to
            // garvoriaList.
            layout.homeSearchViewModel.getGarvoriaList().value = list
            UbtTraceReporter.traceEvent(
                "tp_homepage_delete_garvoria_click", mapOf(
                    "PageId" to PageIds.homePage,
                    "GarvoriaCode" to card.code
                ), layout.sourceTag
            )
            // The row is hidden after the event is reported, whatever items remain in the list.
            layout.binding.llGarvoria.setVisibility(View.GONE)
        }
        // Sits outside the patch check, so the click is collected whether or not a patch handled
        // it.
        UbtCollectUtils.collectClick(v)
        AppMethodBeat.o(8935)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
