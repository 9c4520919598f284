/*
 * Builds, on demand, the text marking the end of launching the page tagged currentPageTag,
 * including the container's view state at that moment.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.common.util.getCurrentViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private class LaunchPageEndTag(
        private val currentPageTag: String,
        private val page: TripGen2StagePage
) : () -> String {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11868, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        // getCurrentViewState is read on each invoke, so the state reflects when the text is
        // built, not when this object was created.
        return "launchPage $currentPageTag END, container state: ${page.getCurrentViewState()}"
    }
}
