/*
 * Each invoke fetches the host activity's ViewModelStore, so view models built from it are shared
 * at activity scope.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreTwo(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws when called while the fragment is detached from its activity.
        return fragment.requireActivity().viewModelStore
    }
}
