/*
 * Provides the ViewModelStore of the activity that hosts the fragment, as a no-argument function.
 * invoke defers to PatchProxy when it supports the call and otherwise to invoke_2, which makes the
 * same check before reading the store.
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
class `TripGen2StagePage$special$$inlined$activityViewModels$default$1`(private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11928, arrayOf())
        if (result.isSupported) {
            return result.result
        }
        return invoke_2()
    }

    fun invoke_2(): ViewModelStore {
        AppMethodBeat.i(9853)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11929, arrayOf())
        if (result.isSupported) {
            val patched = result.result as ViewModelStore
            AppMethodBeat.o(9853)
            return patched
        }
        // Taking the activity's store instead of the fragment's shares ViewModels with other users
        // of that store and keeps them beyond the fragment's life. requireActivity throws if the
        // fragment is detached.
        val viewModelStore = fragment.requireActivity().viewModelStore
        AppMethodBeat.o(9853)
        return viewModelStore
    }
}
