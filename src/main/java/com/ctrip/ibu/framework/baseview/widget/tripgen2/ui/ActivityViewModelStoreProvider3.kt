/*
 * Hands out the host activity's ViewModelStore for the fragment passed in, as a no-argument
 * function. PatchProxy is consulted in invoke and again in invoke_2, and its result is used
 * whenever it is supported.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.jvm.internal.Lambda

/**
 * 宿主Activity的ViewModel仓库
 */
class `TripGen2StagePage$special$$inlined$activityViewModels$default$3`(private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11932, arrayOf())
        if (result.isSupported) {
            return result.result
        }
        return invoke_2()
    }

    fun invoke_2(): ViewModelStore {
        AppMethodBeat.i(9855)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11933, arrayOf())
        if (result.isSupported) {
            val patched = result.result as ViewModelStore
            AppMethodBeat.o(9855)
            return patched
        }
        // ViewModels kept in this store belong to the activity, so they outlive the fragment and
        // are visible to other fragments using the same store. A detached fragment makes
        // requireActivity throw IllegalStateException.
        val viewModelStore = fragment.requireActivity().viewModelStore
        AppMethodBeat.o(9855)
        return viewModelStore
    }
}
