/*
 * Returns the activity's own ViewModelStore, which scopes view models to that activity.
 */
package com.eltatro.common.business.station

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ComponentActivity.activityViewModelStore(): ViewModelStore {
    return viewModelStore
}
