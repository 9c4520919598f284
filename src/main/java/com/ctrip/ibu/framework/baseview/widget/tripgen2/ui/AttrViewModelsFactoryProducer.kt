/*
 * Produces view-model factories on demand as a zero-argument function, so it fits any parameter
 * typed () -> ViewModelProvider.Factory.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class AttrViewModelsFactoryProducer<T : ViewModel>(
        private val creator: (TripGen2StagePage.Attr) -> T,
        fragment: Fragment
) : () -> ViewModelProvider.Factory {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val fragment: Fragment
    init {
        this.fragment = fragment
    }

override fun invoke(): ViewModelProvider.Factory {
    // An active patch may supply the factory in place of the default one.
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11844, arrayOf<Class<*>>())
    return if (result.isSupported) {
        result.result as ViewModelProvider.Factory
    } else {
        // Each call builds a new AttrViewModelsFactory sharing the same creator and fragment;
        // nothing is cached.
        AttrViewModelsFactory(creator, fragment)
    }
}
}
