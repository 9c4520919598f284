/*
 * Supplies the host activity's default ViewModel factory on each call, so ViewModels are created
 * with activity scope.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryLambda2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
