/*
 * Gives activities a lambda that returns their own ViewModelStore, read on each call.
 */
package com.ctrip.ibu.flight.module.insurance.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

val ComponentActivity.defaultViewModelsStoreProducer: () -> ViewModelStore
    get() {
        return {
            this.viewModelStore
        }
    }
