/*
 * Wraps a fragment as a zero-argument function that returns that same fragment on every call, so
 * it can act as the owner source for AttrViewModelsStoreProducer.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect

internal class AttrViewModelsOwnerProducer(
        fragment: Fragment
) : () -> Fragment {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val fragment: Fragment
    init {
        this.fragment = fragment
    }

    override fun invoke(): Fragment = fragment
}
