/*
 * Wraps DistrictGuideEffectViewModel.onIconShow as a no-argument function object bound to a view
 * model. invoke gives a Robust patch the first chance to handle the call. Otherwise it runs
 * invokeOnIconShow, which makes its own patch check and then calls onIconShow on the receiver.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.DistrictGuideEffectViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.jvm.internal.FunctionReferenceImpl

class DistrictGuideIconShowReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DistrictGuideEffectViewModel::class.java,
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
            11442,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result
        }
        invokeOnIconShow()
        // Unit is returned because the wrapped method yields nothing, while Function0 must return
        // a value.
        return Unit
    }

    fun invokeOnIconShow() {
        AppMethodBeat.i(9601)
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                11441,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            // The trace exit is recorded before this early return, so every trace enter gets a
            // matching exit.
            AppMethodBeat.o(9601)
            return
        }
        (receiver as DistrictGuideEffectViewModel).onIconShow()
        AppMethodBeat.o(9601)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
