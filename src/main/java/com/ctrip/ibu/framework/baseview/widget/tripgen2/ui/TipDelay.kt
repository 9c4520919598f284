/*
 * Pauses a tip sequence for half a second, with the same suspend invoke on TipInfo as TipConsumer
 * and TipShower, and the tip itself is not read.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class TipDelay {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(info: TipInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, null), this, changeQuickRedirect, false, 11524, arrayOf<Class<*>?>(TipInfo::class.java, Continuation::class.java)).isSupported) {
            return
        }
        AppMethodBeat.i(9646)
        if (PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 11522, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            AppMethodBeat.o(9646)
            return
        }
        // do delay
        delay(500)
        AppMethodBeat.o(9646)
    }
}
