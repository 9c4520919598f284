/*
 * Builds view models by handing a TripGen2StagePage.Attr, looked up from the fragment, to a
 * supplied creator function. The attr is fetched each time create runs, not when the factory is
 * constructed.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class AttrViewModelsFactory<T : ViewModel>(
        private val creator: (TripGen2StagePage.Attr) -> T,
        fragment: Fragment
) : ViewModelProvider.Factory {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val fragment: Fragment
        get() = field
    init {
        this.fragment = fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // A patch set in changeQuickRedirect can take over create; when it reports the call as
        // supported, its result is returned instead.
        val result = PatchProxy.proxy(arrayOf<Any?>(modelClass), this, changeQuickRedirect, false, 11846, arrayOf<Class<*>>(Class::class.java))
        if (result.isSupported) {
            return result.result as T
        }
        // modelClass is never consulted: whatever creator builds is returned, through an unchecked
        // cast, for any requested class.
        return creator.invoke(TripGen2StagePage.getTripGen2Attr(fragment)) as T
    }
}
