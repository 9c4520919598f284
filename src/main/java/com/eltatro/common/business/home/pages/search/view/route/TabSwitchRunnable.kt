/*
 * Completes a tab switch that TabSelectedListener posted with a delay. It compares the target
 * position with the current displayMode to pick a slide direction for slideTabContent and passes a
 * callback. That callback applies the tab's route type, sends the same before/after trace as an
 * immediate selection, records selectedType and displayMode, and then releases the tab lock. Until
 * the callback runs, isSearchEnabled stays true and tab events are ignored.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.google.android.material.tabs.TabLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.component.ubt.UbtUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter

class TabSwitchRunnable(private val position: Int, private val homeSearchRouteLayout: HomeSearchRouteLayout, private val tab: TabLayout.Tab, private val tabSelectedListener: TabSelectedListener) : Runnable {
    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    public override fun run() {
        AppMethodBeat.i(8916)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28490, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(8916)
            return
        }
        // True when the target position is higher, so displayMode 0 and position 2 give true;
        // slideTabContent decides which direction that means.
        val z = position > homeSearchRouteLayout.displayMode
        homeSearchRouteLayout.slideTabContent(z, {
            AppMethodBeat.i(8917)
            // The callback has its own redirect check on the captured values, and when it reports
            // isSupported the state updates below are skipped as well.
            if (PatchProxy.proxy(arrayOf<Any?>(tab, homeSearchRouteLayout, position, tabSelectedListener), null, changeQuickRedirect, true, 28491, arrayOf<Class<*>?>(TabLayout.Tab::class.java, HomeSearchRouteLayout::class.java, Int::class.javaPrimitiveType, TabSelectedListener::class.java)).isSupported) {
                AppMethodBeat.o(8917)
                return@slideTabContent
            }
            val routeType = tab.getTag() as RouteType
            homeSearchRouteLayout.homeSearchViewModel.selectRouteType(routeType)
            if (routeType != RouteType.SEASON) {
                val selectedType = tabSelectedListener.selectedType
                val simpleName = if (selectedType != null) selectedType.getSimpleName() else null
                val sb = StringBuilder()
                sb.append("{\"ReturnTypeBefore\" : \"")
                sb.append(simpleName ?: "")
                sb.append("\", \"ReturnTypeAfter\" : \"")
                sb.append(routeType.getSimpleName())
                sb.append("\"}")
                val sb2 = sb.toString()
                UbtTraceHelper.buildValueModel(PageIds.homePage, TrainPalEventKeys.homeAppAltCode, "returntype", sb2)
                UbtUtil.traceClick("TPMainSearchFragment_click", "single click -> ".plus(sb2))
            } else {
                UbtTraceReporter.traceEvent("TPATThomePage_felxiAndseason_click", mapOf("PageId" to PageIds.homePage), homeSearchRouteLayout.sourceTag)
            }
            // Updated after the trace so that ReturnTypeBefore still reports the type from before
            // this switch.
            tabSelectedListener.selectedType = routeType
            // displayMode changes only here, after the slide, so onTabSelected compares against
            // the old position while the animation runs.
            homeSearchRouteLayout.displayMode = position
            homeSearchRouteLayout.isSearchEnabled = false
            // Unlocking comes last, so tab events stay ignored until the new state is fully
            // recorded.
            homeSearchRouteLayout.enableTabs()
            AppMethodBeat.o(8917)
        })
        AppMethodBeat.o(8916)
    }
}
