/*
 * Returns the ViewModelStore of the activity hosting the fragment, so view models obtained through
 * it are scoped to that activity.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activityViewModelStore()
    }

    private fun activityViewModelStore(): ViewModelStore {
        // Throws if the fragment is not attached to an activity yet.
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
