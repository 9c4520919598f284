/*
 * Builds, on demand, the text marking the start of launching the page tagged currentPageTag,
 * together with the page's current view state.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.common.util.getCurrentViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private class LaunchPageStartTag(
        private val currentPageTag: String,
        private val page: TripGen2StagePage
) : () -> String {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        // A patch may return its own text; otherwise the text is formatted fresh on every call.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11860, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        return "launchPage $currentPageTag START, state: ${page.getCurrentViewState()}"
    }
}
