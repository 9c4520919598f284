/*
 * Response model whose only payload is a nullable, untyped list. It inherits from the base model
 * and overrides clone so that a patch can take over cloning.
 */
package com.eltatro.common.business.home.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

data class HomePageNoticeTipResponse(
    val data:List<Any>?
):TrainPalBaseModel(){
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone() :Any{
        AppMethodBeat.i(8734)
        // When the patch proxy supports this call, its result is returned. Otherwise super.clone
        // supplies the result. Both exits close the trace opened with the same id.
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 28053, arrayOfNulls<Class<*>>(0))
        if (proxy.isSupported) {
            val obj = proxy.result
            AppMethodBeat.o(8734)
            return obj
        }
        val cloned = super.clone()
        AppMethodBeat.o(8734)
        return cloned
    }
}
