/*
 * Function object that hands out the host activity's ViewModelStore, so view models obtained
 * through it are scoped to the activity rather than to the fragment.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only after attachment.
        val activity = fragment.requireActivity()
        val viewModelStore: ViewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
