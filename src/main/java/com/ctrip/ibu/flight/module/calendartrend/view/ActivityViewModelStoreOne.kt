/*
 * Returns the host activity's ViewModelStore on each call, giving view models activity scope.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreOne(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
