/*
 * Asks the assistant controller for a full show, and in the callback it hands over, records the
 * tip's exposure on the stage page Attr and has the dialog play the tip.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.coroutines.Continuation

/**
 * The controller, Attr and dialog are fixed at construction, and the Attr and dialog are used only
 * inside the fullShow callback.
 */
internal class TipShower(private val controller: AssistantController, private val attr: TripGen2StagePage.Attr, private val dialog: TripGen2AssistantDialog) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(info: TipInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, null), this, changeQuickRedirect, false, 11536, arrayOf<Class<*>?>(TipInfo::class.java, Continuation::class.java)).isSupported) {
            return
        }
        AppMethodBeat.i(9650)
        if (PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 11534, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            AppMethodBeat.o(9650)
            return
        }
        // Whether invoke waits for this callback depends on fullShow, and the Boolean that
        // fullShow supplies arrives here as it.
        controller.fullShow {
            if (PatchProxy.proxy(arrayOf<Any?>(it, null), this, changeQuickRedirect, false, 11540, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, Continuation::class.java)).isSupported) {
                return@fullShow
            }
            AppMethodBeat.i(9649)
            if (PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 11538, arrayOf<Class<*>>(Any::class.java)).isSupported) {
                AppMethodBeat.o(9649)
                return@fullShow
            }
            // Exposure is traced before playback starts, and the same Boolean is forwarded
            // unchanged to playTips.
            attr.traceTipExposure(info)
            dialog.playTips(info, it)
            AppMethodBeat.o(9649)
        }
        AppMethodBeat.o(9650)
    }

}
