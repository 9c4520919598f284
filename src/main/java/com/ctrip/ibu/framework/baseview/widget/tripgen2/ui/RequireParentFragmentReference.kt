/*
 * Wraps TripGen2AssistantDialog.requireParentFragment as a no-argument function object, bound to a
 * dialog, that yields a Fragment when invoked. invoke offers the call to a Robust patch first.
 * Otherwise it returns invokeRequireParentFragment, which has its own patch check before it asks
 * the dialog for its parent fragment.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.jvm.internal.FunctionReferenceImpl

class RequireParentFragmentReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    TripGen2AssistantDialog::class.java,
    "requireParentFragment",
    "requireParentFragment()Landroidx/fragment/app/Fragment;",
    0
), Function0<Any?> {
    fun invokeRequireParentFragment(): Fragment {
        AppMethodBeat.i(9599)
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            11437,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            // A patch result here is cast to Fragment, so a patch must return a non-null Fragment
            // or the cast throws.
            val patched = result.result as Fragment
            AppMethodBeat.o(9599)
            return patched
        }
        // Any exception the dialog throws here passes straight out of invoke, and the trace exit
        // below is skipped.
        val fragment = (receiver as TripGen2AssistantDialog).requireParentFragment()
        AppMethodBeat.o(9599)
        return fragment
    }

    override fun invoke(): Any? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            11438,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result
        }
        return invokeRequireParentFragment()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
