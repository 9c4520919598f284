/*
 * Wraps a non-null list of suspension entries as a base model. The init block opens and
 * immediately closes a trace, so construction registers as one traced method. Clone defers to a
 * patch when the proxy supports the call, and otherwise to super.clone.
 */
package com.eltatro.common.business.home.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat
import train.notice.TrainSuspensionInfo

data class TrainSuspensionInfos(
    val trainSuspensionInfos:List<TrainSuspensionInfo>
):TrainPalBaseModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(8741)
        AppMethodBeat.o(8741)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(8742)
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            28080,
            arrayOfNulls<Class<out Any>>(0)
        )
        // The trace must be closed on this early return too, or the enter and exit pairs for this
        // id would be unbalanced.
        if (proxy.isSupported) {
            val obj = proxy.result
            AppMethodBeat.o(8742)
            return obj
        }
        val cloned = super.clone()
        AppMethodBeat.o(8742)
        return cloned
    }

}
