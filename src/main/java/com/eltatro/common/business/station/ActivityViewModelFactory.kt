/*
 * Returns the process-wide AndroidViewModelFactory for this activity's application, and throws
 * IllegalArgumentException if the activity has no application yet.
 */
package com.eltatro.common.business.station

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ComponentActivity.activityViewModelFactory(): ViewModelProvider.AndroidViewModelFactory {
    return ViewModelProvider.AndroidViewModelFactory.getInstance(
        application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
    )
}
