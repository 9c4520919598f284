/*
 * Holds the two push preference switches that TPPushMessageConfigResponseModel carries in its Data
 * field. It clones itself through the same Robust patch check and AppMethodBeat bracketing as the
 * other models in this package.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPPushMessageConfigModel : TrainPalBaseModel() {
    /**
     * Both switches default to true, so a freshly built instance reports promotions and tips as
     * enabled until they are set otherwise.
     */
    var promotionsSwitch = true
    var tipsSwitch = true

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4511)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23732,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4511)
            return patched
        }
        val cloned = super.clone()
        AppMethodBeat.o(4511)
        return cloned
    }

    companion object {
        // Hot-patch redirect used by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
