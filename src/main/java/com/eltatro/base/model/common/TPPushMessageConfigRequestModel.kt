/*
 * Request envelope built on TrainPalBaseRequestModel whose Data field holds a
 * TPPushMessageConfigRequestDataModel. Its clone follows the shared pattern: return a supported
 * Robust patch result, or else the superclass clone, calling AppMethodBeat.o first in both cases.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseRequestModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPPushMessageConfigRequestModel : TrainPalBaseRequestModel() {
    /**
     * Data starts as null, so a request whose Data is never assigned has no token payload at all.
     */
    var Data: TPPushMessageConfigRequestDataModel? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4513)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23734,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4513)
            return patched
        }
        val cloned = super.clone()
        AppMethodBeat.o(4513)
        return cloned
    }

    companion object {
        // Hot-patch redirect used by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
