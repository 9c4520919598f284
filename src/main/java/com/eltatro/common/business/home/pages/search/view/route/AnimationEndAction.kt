/*
 * Ends the slide-back animation of one frame started in TranslateFramesRunnable, which creates one
 * such action per frame. Only the action for the list's last frame clears isSearchEnabled and
 * re-enables the tabs, so the lock set during a tab switch is released once per batch of frames.
 */
package com.eltatro.common.business.home.pages.search.view.route

import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class AnimationEndAction(private val frameLayout: FrameLayout, private val frameLayouts: List<FrameLayout>, private val homeSearchRouteLayout: HomeSearchRouteLayout) : Runnable {
    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    public override fun run() {
        AppMethodBeat.i(8903)
        // When a redirect is set and reports isSupported, the body is skipped, and the trace
        // opened by AppMethodBeat.i is still closed.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28456, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(8903)
            return
        }
        // Only the last animated frame releases the tab layout
        if (frameLayout == frameLayouts.last()) {
            // View equality is identity, so only the action built for the exact last frame gets
            // here; last() is never called on an empty list because no action exists without a
            // frame.
            homeSearchRouteLayout.isSearchEnabled = false
            homeSearchRouteLayout.enableTabs()
        }
        AppMethodBeat.o(8903)
    }
}
