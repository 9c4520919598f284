/*
 * Resolves the fragment that a TripGen2AssistantDialog is nested in, as a no-argument function, so
 * the parent is looked up each time it is called rather than when this object is built.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

internal class PoiEffectParentFragment(private val dialog: TripGen2AssistantDialog) : () -> Fragment {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Fragment {
        val invokeResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11544, arrayOf<Class<*>>())
        if (invokeResult.isSupported) {
            return invokeResult.result as Fragment
        }
        AppMethodBeat.i(9651)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11543, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patchReturn = result.result as Fragment
            AppMethodBeat.o(9651)
            return patchReturn
        }
        // requireParentFragment throws IllegalStateException if the dialog was shown from an
        // activity rather than from inside a fragment.
        val parentFragment = dialog.requireParentFragment()
        AppMethodBeat.o(9651)
        return parentFragment
    }
}
