/*
 * Returns the host activity's default ViewModelProvider.Factory for the fragment given at
 * construction, as a no-argument function. invoke and invoke_2 both ask PatchProxy first and hand
 * back its result when it is supported, and invoke falls through to invoke_2 otherwise.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.jvm.internal.Lambda

/**
 * 宿主Activity的ViewModel工厂
 */
class `TripGen2StagePage$special$$inlined$activityViewModels$default$4`(private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11934, arrayOf())
        if (result.isSupported) {
            return result.result
        }
        return invoke_2()
    }

    /**
     * Opens an AppMethodBeat section, which is closed with the same id before either return.
     */
    fun invoke_2(): ViewModelProvider.Factory {
        AppMethodBeat.i(9856)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11935, arrayOf())
        if (result.isSupported) {
            val patched = result.result as ViewModelProvider.Factory
            AppMethodBeat.o(9856)
            return patched
        }
        // Fails with IllegalStateException from requireActivity if the fragment is not attached to
        // an activity.
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        AppMethodBeat.o(9856)
        return defaultViewModelProviderFactory
    }
}
