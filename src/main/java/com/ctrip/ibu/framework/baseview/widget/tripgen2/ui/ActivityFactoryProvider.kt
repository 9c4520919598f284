/*
 * Hands out the default ViewModel factory of the activity hosting a fragment, wrapped as a
 * no-argument function so it fits where a factory lambda is expected.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ViewModelProvider.Factory {
        // A Robust patch registered in changeQuickRedirect may claim the call and return its own
        // factory, which skips the Matrix tracing below.
        val invokeResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11549, arrayOf<Class<*>>())
        if (invokeResult.isSupported) {
            return invokeResult.result as ViewModelProvider.Factory
        }
        AppMethodBeat.i(9654)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11550, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patchReturn = result.result as ViewModelProvider.Factory
            AppMethodBeat.o(9654)
            return patchReturn
        }
        // requireActivity throws IllegalStateException if the fragment is detached, so invoke must
        // only run while the fragment is attached.
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        AppMethodBeat.o(9654)
        return defaultViewModelProviderFactory
    }
}
