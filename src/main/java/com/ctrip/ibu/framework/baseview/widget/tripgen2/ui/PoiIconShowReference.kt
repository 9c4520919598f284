/*
 * Wraps POIEffectViewModel.onIconShow as a no-argument function object bound to a view model.
 * invoke offers the call to a Robust patch first. Otherwise it returns Unit after
 * invokeOnIconShow, which makes a second patch check and then calls onIconShow on the receiver.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.POIEffectViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.jvm.internal.FunctionReferenceImpl

class PoiIconShowReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    POIEffectViewModel::class.java,
    "onIconShow",
    "onIconShow()V",
    0
), Function0<Any?> {
    override fun invoke(): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            11444,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result
        }
        invokeOnIconShow()
        return Unit
    }

    fun invokeOnIconShow() {
        AppMethodBeat.i(9602)
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                11443,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(9602)
            return
        }
        (receiver as POIEffectViewModel).onIconShow()
        AppMethodBeat.o(9602)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
