/*
 * Hands a fragment's hosting activity ViewModelStore to callers, so view models obtained through
 * it share activity scope.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
