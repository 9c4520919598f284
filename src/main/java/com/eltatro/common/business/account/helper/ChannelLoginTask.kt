/*
 * Runnable that calls updateChannelLogin on its ChannelLoginHelper when run.
 */
package com.eltatro.common.business.account.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

internal class ChannelLoginTask(private val helper: ChannelLoginHelper) :
    Runnable {

    override fun run() {
        AppMethodBeat.i(8053)
        // When a Robust patch supports this call, run returns early, closing the AppMethodBeat
        // marker first so entry and exit stay paired.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 27293, arrayOfNulls(0))
                .isSupported) {
            AppMethodBeat.o(8053)
            return
        }
        helper.updateChannelLogin()
        AppMethodBeat.o(8053)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
