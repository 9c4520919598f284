/*
 * Supplies the ViewModelProvider.Factory of the fragment's host activity as a no-argument
 * function. invoke offers the call to PatchProxy and returns its result when the result is
 * supported. Otherwise invoke_2 checks PatchProxy again and then reads the activity's default
 * factory.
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
class `TripGen2StagePage$special$$inlined$activityViewModels$default$2`(private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11930, arrayOf())
        if (result.isSupported) {
            return result.result
        }
        return invoke_2()
    }

    fun invoke_2(): ViewModelProvider.Factory {
        AppMethodBeat.i(9854)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11931, arrayOf())
        if (result.isSupported) {
            val patched = result.result as ViewModelProvider.Factory
            AppMethodBeat.o(9854)
            return patched
        }
        // requireActivity throws IllegalStateException while the fragment is detached, so this
        // must only run once the fragment has an activity. Each return path closes AppMethodBeat.i
        // with o under the same id.
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        AppMethodBeat.o(9854)
        return defaultViewModelProviderFactory
    }
}
