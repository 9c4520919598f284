package com.eltatro.base.common.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ui.navigation.Anchorable

/**
 * Base for modules that need the binding lifecycle of AbsBindingFragment and must be Anchorable. A
 * subclass with nothing to scroll to can keep the no-op anchor.
 */
open class HomeModuleAbsFragment<VB : ViewBinding>(
    inflate: ((inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB)? = null
) : AbsBindingFragment<VB>(inflate), Anchorable {

    // Default implementation ignores the selection; modules override it to scroll to their anchor
    override fun anchor(selection: Map<String, Any?>) {
        AppMethodBeat.i(424)
        // An installed patch may take over anchor for every module that does not override it.
        if (PatchProxy.proxy(arrayOf<Any?>(selection), this, changeQuickRedirect, false, 19032, arrayOf<Class<*>>(Map::class.java)).isSupported) {
            AppMethodBeat.o(424)
            return
        }
        AppMethodBeat.o(424)
    }

    companion object {
        // Hook through which the patch framework redirects this class's methods
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
