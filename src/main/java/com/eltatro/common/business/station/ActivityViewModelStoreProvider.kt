/*
 * Reads the activity's ViewModelStore only when invoked, so access is deferred until the store is
 * actually needed.
 */
package com.eltatro.common.business.station

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
