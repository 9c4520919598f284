/*
 * Exposes a deferred producer of the process-wide AndroidViewModelFactory for any
 * ComponentActivity.
 */
package com.ctrip.ibu.flight.module.insurance.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

val ComponentActivity.viewModelsFactoryProducer: () -> ViewModelProvider.AndroidViewModelFactory
    get() {
        return {
            // Evaluated per call, so an unattached activity with no application fails with
            // IllegalArgumentException.
            this.application
                ?.let { ViewModelProvider.AndroidViewModelFactory.getInstance(it) }
                ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        }
    }
