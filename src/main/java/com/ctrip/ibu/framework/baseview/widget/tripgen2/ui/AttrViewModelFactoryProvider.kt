/*
 * Each invocation returns a new AttrViewModelFactory, so the fragment's Attr is read only when
 * that factory's create runs.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AttrViewModelFactoryProvider(
    private val creator: (TripGen2StagePage.Attr) -> ViewModel,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return AttrViewModelFactory(creator, fragment)
    }
}
