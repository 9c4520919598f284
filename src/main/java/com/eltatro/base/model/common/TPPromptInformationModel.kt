/*
 * Holds the type, title, content, icon URL and extra data of one prompt message. clone returns a
 * Robust patch result when one is supported and otherwise the TrainPalBaseModel copy, closing the
 * AppMethodBeat trace on each path.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPPromptInformationModel : TrainPalBaseModel() {
    /**
     * The four text fields start as empty strings rather than null, though they still accept null;
     * extData alone starts as null.
     */
    var type: String? = ""
    var title: String? = ""
    var content: String? = ""
    var iconUrl: String? = ""
    var extData: String? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4510)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23731,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4510)
            return patched
        }
        val cloned = super.clone()
        AppMethodBeat.o(4510)
        return cloned
    }

    companion object {
        // Hot-patch redirect used by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
