/*
 * Turns a stage page Attr into a POIEffectViewModel, as a stateless singleton function that can
 * serve as a view model initializer.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.POIEffectViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

internal object PoiEffectModelFactory : (TripGen2StagePage.Attr) -> POIEffectViewModel {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(attr: TripGen2StagePage.Attr): POIEffectViewModel {
        // Two patch checks run in turn: the first returns before tracing starts, and the second
        // returns after it, closing the trace itself.
        val invokeResult = PatchProxy.proxy(arrayOf<Any?>(attr), this, changeQuickRedirect, false, 11546, arrayOf<Class<*>?>(Any::class.java))
        if (invokeResult.isSupported) {
            return invokeResult.result as POIEffectViewModel
        }
        AppMethodBeat.i(9652)
        val result = PatchProxy.proxy(arrayOf<Any?>(attr), this, changeQuickRedirect, false, 11545, arrayOf<Class<*>?>(TripGen2StagePage.Attr::class.java))
        if (result.isSupported) {
            val patchReturn = result.result as POIEffectViewModel
            AppMethodBeat.o(9652)
            return patchReturn
        }
        // Every unpatched call builds a fresh instance, and keeping one per scope is left to
        // whatever store holds it.
        val poiEffectViewModel = POIEffectViewModel(attr)
        AppMethodBeat.o(9652)
        return poiEffectViewModel
    }
}
