/*
 * Handles the home search action in a fixed order. It first notifies the listener's
 * onPrestrainTriggered, then calls onSearchClick, then sets a UBT source code chosen by the
 * current tab, and last sends a click trace. The source code is therefore already set when the
 * click trace is sent.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat

object PrestrainAndSearch {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    suspend fun InnerTonetScope.prestrainAndSearch(homeSearchRouteLayout: HomeSearchRouteLayout) {
        AppMethodBeat.i(8906)
        if (PatchProxy.proxy(arrayOf<Any?>(Unit), this, changeQuickRedirect, false, 28458, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            AppMethodBeat.o(8906)
            return
        }
        // A failing prestrain must not block the search
        try {
            // A null listener skips the notification, and the search goes on either way.
            val listener = homeSearchRouteLayout.listener
            if (listener != null) {
                listener.onPrestrainTriggered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        homeSearchRouteLayout.onSearchClick()
        val currentTab = homeSearchRouteLayout.homeSearchViewModel.currentTab.value
        // With currentTab COACH the source code is "Home_coach"; any other value, null included,
        // gives "homesearch".
        if (currentTab == HomeSearchTabConfig.COACH) {
            UbtUtil.setSourceCode("Home_coach", homeSearchRouteLayout.context)
        } else {
            UbtUtil.setSourceCode("homesearch", homeSearchRouteLayout.context)
        }
        UbtUtil.traceClick("TPMainSearchFragment_click", "search click")
        AppMethodBeat.o(8906)
    }
}
