/*
 * Returns the host activity's ViewModelStore when invoked, keeping ViewModels in activity scope.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreLambda1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
