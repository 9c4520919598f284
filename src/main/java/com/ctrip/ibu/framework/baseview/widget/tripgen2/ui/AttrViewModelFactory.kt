/*
 * Builds whatever ViewModel is requested by reading the fragment's Attr and handing it to creator,
 * ignoring modelClass.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AttrViewModelFactory(
    private val creator: (TripGen2StagePage.Attr) -> ViewModel,
    private val fragment: Fragment,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val attr = with(TripGen2StagePage) { fragment.getTripGen2Attr() }
        // The unchecked cast requires creator to return the type the caller asked for.
        return creator(attr) as T
    }
}
