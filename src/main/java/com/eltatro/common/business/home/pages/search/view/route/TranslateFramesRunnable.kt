/*
 * Runs the given callback, then offsets every frame horizontally by topDistance and animates each
 * one back to 0 over animateTime with a decelerating curve. Each animation gets its own
 * AnimationEndAction, and the one for the last frame in the list clears isSearchEnabled and
 * re-enables the tabs.
 */
package com.eltatro.common.business.home.pages.search.view.route

import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class TranslateFramesRunnable(private val list: () -> Unit, private val isUpdown: Boolean, private val topDistance: Float, private val frameLayouts: List<FrameLayout>, private val animateTime: Long, private val homeSearchRouteLayout: HomeSearchRouteLayout) : Runnable {
    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    public override fun run() {
        AppMethodBeat.i(8904)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28455, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(8904)
            return
        }
        // The callback list is invoked first, before any frame moves.
        list()
        // Move the frames aside, then slide them back into place
        var f = if (isUpdown) topDistance else -topDistance
        val iterator2 = frameLayouts.iterator()
        while (iterator2.hasNext()) {
            iterator2.next().setTranslationX(f)
        }
        val list2 = frameLayouts
        val iterator3 = frameLayouts.iterator()
        while (iterator3.hasNext()) {
            val frameLayout = iterator3.next()
            // All frames use the same duration and start offset; an empty frameLayouts starts no
            // animation, so no end action runs.
            frameLayout.animate().translationX(0f).setDuration(animateTime).setInterpolator(DecelerateInterpolator(1.2f)).withEndAction(AnimationEndAction(frameLayout, list2, homeSearchRouteLayout)).start()
        }
        AppMethodBeat.o(8904)
    }
}
