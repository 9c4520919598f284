/*
 * Hands out the ViewModelStore of the activity hosting a fragment as a no-argument function, so
 * view models kept in it live as long as the activity and are shared by its fragments rather than
 * cleared with this fragment.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): ViewModelStore {
        val invokeResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11547, arrayOf<Class<*>>())
        if (invokeResult.isSupported) {
            return invokeResult.result as ViewModelStore
        }
        AppMethodBeat.i(9653)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11548, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patchReturn = result.result as ViewModelStore
            AppMethodBeat.o(9653)
            return patchReturn
        }
        // This throws IllegalStateException when the fragment has no activity, so invoke belongs
        // after attachment.
        val viewModelStore = fragment.requireActivity().viewModelStore
        AppMethodBeat.o(9653)
        return viewModelStore
    }
}
