/*
 * Wraps TripGen2AssistantDialog.applyThemeConfig as a two-argument suspend function object bound
 * to a dialog receiver. The untyped invoke first lets a Robust patch take the call, then casts its
 * arguments and hands them to the typed invoke. The typed invoke has its own patch check before it
 * calls the dialog's accessor with the theme config and continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGenieThemeConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The arity of 2 counts the theme config and the continuation. The receiver is cast to
 * TripGen2AssistantDialog without a check, so a wrong receiver fails only when the object is
 * invoked.
 */
class ApplyThemeConfigReference(receiver: Any?) : AdaptedFunctionReference(
    2,
    receiver,
    TripGen2AssistantDialog::class.java,
    "applyThemeConfig",
    "applyThemeConfig(Lcom/ctrip/ibu/framework/baseview/widget/tripgen2/api/config/TripGenieThemeConfig;)V",
    4
), Function2<Any?, Any?, Any?>, SuspendFunction {
    fun invoke(
        p1: TripGenieThemeConfig,
        p2: Continuation<in Unit>
    ): Any? {
        AppMethodBeat.i(9603)
        val result = PatchProxy.proxy(
            arrayOf(p1, p2),
            this,
            changeQuickRedirect,
            false,
            11445,
            arrayOf(TripGenieThemeConfig::class.java, Continuation::class.java)
        )
        // When a patch handles the call, its result is returned and the dialog is never reached.
        // The trace exit still runs first, so it stays paired with the enter.
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(9603)
            return patched
        }
        val applied = TripGen2AssistantDialog.`access$initThemedEvent$applyThemeConfig`(
            receiver as TripGen2AssistantDialog,
            p1,
            p2
        )
        AppMethodBeat.o(9603)
        return applied
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = PatchProxy.proxy(
            arrayOf(p1, p2),
            this,
            changeQuickRedirect,
            false,
            11446,
            arrayOf(Any::class.java, Any::class.java)
        )
        if (result.isSupported) {
            return result.result
        }
        return invoke(p1 as TripGenieThemeConfig, p2 as Continuation<in Unit>)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
