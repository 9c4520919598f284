/*
 * Builds, on demand, the text reporting that launching the page tagged currentPageTag has finished
 * waiting for the container to reach RESUMED.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.common.util.getCurrentViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private class LaunchPageResumedTag(
        private val currentPageTag: String,
        private val page: TripGen2StagePage
) : () -> String {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11862, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        // The state is read at call time, so it shows the container's state when this text is
        // built, not when the tag object was made.
        return "launchPage $currentPageTag await container RESUMED done, container state: ${page.getCurrentViewState()}"
    }
}
