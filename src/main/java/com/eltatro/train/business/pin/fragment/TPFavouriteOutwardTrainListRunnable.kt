/*
 * Adapts TPFavouriteOutwardFragment.requestTrainList to Runnable. Each run calls it once, unless a
 * Robust patch intercepts the call.
 */
package com.eltatro.train.business.pin.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class TPFavouriteOutwardTrainListRunnable(
    private val fragment: TPFavouriteOutwardFragment
) : Runnable {
    override fun run() {
        AppMethodBeat.i(78235)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16675, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78235)
            return
        }
        // The runnable holds the fragment strongly, so a pending post keeps it reachable until run
        // executes.
        fragment.requestTrainList()
        AppMethodBeat.o(78235)

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
