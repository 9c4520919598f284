/*
 * Wraps fcmToken, the only field of the payload that TPPushMessageConfigRequestModel carries in
 * its Data field. clone tries a supported Robust patch first and otherwise returns the
 * TrainPalBaseModel clone, closing the AppMethodBeat trace before each return.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPPushMessageConfigRequestDataModel : TrainPalBaseModel() {
    /**
     * Starts as an empty string, not null, so an instance built without assigning it holds an
     * empty token rather than a missing one.
     */
    var fcmToken: String? = ""

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4512)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23733,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4512)
            return patched
        }
        val cloned = super.clone()
        AppMethodBeat.o(4512)
        return cloned
    }

    companion object {
        // Hot-patch redirect used by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
