/*
 * Reacts to selection changes in the home search route tab bar. Selecting a tab whose position
 * differs from displayMode locks the tabs through isSearchEnabled, bolds the tab, and posts a
 * TabSwitchRunnable 150 ms later, which applies the route type and unlocks. Selecting the position
 * that is already displayed applies the route type at once. While the lock is set, select and
 * unselect events are ignored. selectedType carries the previous route type into the before/after
 * trace on both paths.
 */
package com.eltatro.common.business.home.pages.search.view.route

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter

class TabSelectedListener(private val homeSearchRouteLayout: HomeSearchRouteLayout) : TabLayout.OnTabSelectedListener {
    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The last route type applied, shared with TabSwitchRunnable, which writes it when a delayed
     * switch completes; while it is null, the trace sends an empty ReturnTypeBefore.
     */
    public var selectedType: RouteType? = null

    private fun styleTab(tab: TabLayout.Tab, isSelected: Boolean) {
        var replace: Int
        AppMethodBeat.i(8921)
        if (PatchProxy.proxy(arrayOf<Any?>(tab, (if (isSelected) 1 else 0).toByte()), this, changeQuickRedirect, false, 28489, arrayOf<Class<*>?>(TabLayout.Tab::class.java, Boolean::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(8921)
            return
        }
        // Every tab must have a TextView as its custom view, or the cast throws.
        val customView = tab.getCustomView() as TextView
        val homeSearchRouteLayout = homeSearchRouteLayout
        val spannableString = SpannableString(customView.getText().toString())
        // Wraps the whole text in a single span, with BOLD when the tab is selected and plain
        // style 0 otherwise.
        spannableString.setSpan(StyleSpan(if (isSelected) Typeface.BOLD else 0), 0, spannableString.length, 18)
        customView.setText(spannableString)
        val resources = homeSearchRouteLayout.getResources()
        // replace first holds a color resource id; getColor below then turns it into the color
        // value applied to the text.
        replace = if (isSelected) R.color.color_2B6DF0 else R.color.smtcColorTextTertiary
        replace = resources.getColor(replace)
        customView.setTextColor(replace)
        AppMethodBeat.o(8921)
    }


    public override fun onTabReselected(tab: TabLayout.Tab) {
        AppMethodBeat.i(8920)
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, changeQuickRedirect, false, 28488, arrayOf<Class<*>>(TabLayout.Tab::class.java)).isSupported) {
            AppMethodBeat.o(8920)
            return
        }
        AppMethodBeat.o(8920)
    }


    public override fun onTabSelected(tab: TabLayout.Tab) {
        AppMethodBeat.i(8918)
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, changeQuickRedirect, false, 28486, arrayOf<Class<*>>(TabLayout.Tab::class.java)).isSupported) {
            AppMethodBeat.o(8918)
            return
        }
        if (homeSearchRouteLayout.isSearchEnabled) {
            AppMethodBeat.o(8918)
            return
        }
        // getPosition returns -1 for a tab that is not in a layout, and such a tab is ignored.
        if (tab.getPosition() != -1) {
            val tabSwitchRunnable = tab.getPosition()
            // For example, with displayMode 0, selecting tab 2 takes the animated branch, while
            // tab 0 is applied at once.
            if (tabSwitchRunnable != homeSearchRouteLayout.displayMode) {
                // Switching to another tab: animate the content before applying the selection
                homeSearchRouteLayout.isSearchEnabled = true
                homeSearchRouteLayout.disableTabs()
                styleTab(tab, true)
                // The lock is set before posting, so tab events stay ignored until
                // TabSwitchRunnable unlocks. The runnable fires 150 ms after this call and after
                // playEntranceAnimation below has been started on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(TabSwitchRunnable(tabSwitchRunnable, homeSearchRouteLayout, tab, this), 150)
                homeSearchRouteLayout.playEntranceAnimation()
            } else {
                styleTab(tab, true)
                // Each tab's tag must be a RouteType, or the cast throws.
                val routeType = tab.getTag() as RouteType
                homeSearchRouteLayout.homeSearchViewModel.selectRouteType(routeType)
                // The trace JSON is built by hand, so previous type X and new type Y give
                // {"ReturnTypeBefore" : "X", "ReturnTypeAfter" : "Y"}; SEASON instead sends a
                // separate event with the page id and sourceTag.
                if (routeType != RouteType.SEASON) {
                    val selectedType = this.selectedType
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
                // Stored after tracing so that the next trace reports this type as
                // ReturnTypeBefore.
                selectedType = routeType
            }
        }
        AppMethodBeat.o(8918)
    }


    public override fun onTabUnselected(tab: TabLayout.Tab) {
        AppMethodBeat.i(8919)
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, changeQuickRedirect, false, 28487, arrayOf<Class<*>>(TabLayout.Tab::class.java)).isSupported) {
            AppMethodBeat.o(8919)
            return
        }
        // During a locked switch, unselect events are dropped, so the old tab is not restyled
        // here.
        if (homeSearchRouteLayout.isSearchEnabled) {
            AppMethodBeat.o(8919)
            return
        }
        styleTab(tab, false)
        AppMethodBeat.o(8919)
    }
}
