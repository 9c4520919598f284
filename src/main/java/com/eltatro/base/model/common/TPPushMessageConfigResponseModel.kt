/*
 * Response envelope built on TrainPalBaseResponseModel whose Data field holds the
 * TPPushMessageConfigModel switches. clone returns a supported Robust patch result, or else the
 * superclass copy, with AppMethodBeat.o called before each return.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseResponseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPPushMessageConfigResponseModel : TrainPalBaseResponseModel() {
    /**
     * Data is null until it is filled in, so code reading the switches must handle a missing Data
     * rather than assume the true defaults of TPPushMessageConfigModel.
     */
    var Data: TPPushMessageConfigModel? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4514)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23735,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4514)
            return patched
        }
        val cloned = super.clone()
        AppMethodBeat.o(4514)
        return cloned
    }

    companion object {
        // Hot-patch redirect used by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
