/*
 * Lazily yields the shared AndroidViewModelFactory for the activity's application, so it can be
 * used wherever a factory-returning lambda is expected.
 */
package com.eltatro.common.business.station

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactory(private val activity: ComponentActivity) : (() -> ViewModelProvider.AndroidViewModelFactory) {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        val application =
            activity.application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
}
