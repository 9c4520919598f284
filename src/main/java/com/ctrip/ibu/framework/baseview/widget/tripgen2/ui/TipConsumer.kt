/*
 * Marks a tip as consumed, using the same suspend invoke on TipInfo as TipDelay and TipShower, so
 * the three can run one after another on the same tip.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.coroutines.Continuation

class TipConsumer {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(info: TipInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, null), this, changeQuickRedirect, false, 11532, arrayOf<Class<*>?>(TipInfo::class.java, Continuation::class.java)).isSupported) {
            return
        }
        AppMethodBeat.i(9648)
        if (PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 11530, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            AppMethodBeat.o(9648)
            return
        }
        // consume finish
        info.isConsumed = true
        AppMethodBeat.o(9648)
    }
}
