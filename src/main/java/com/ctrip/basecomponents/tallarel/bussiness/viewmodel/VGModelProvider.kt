/*
 * A factory that creates TallaRelViewModel with no arguments for any requested class it can be
 * assigned to, and throws for every other class.
 */
package com.ctrip.basecomponents.tallarel.bussiness.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the feed page's view model.
 */
class VGModelProvider : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds because the isAssignableFrom check comes first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TallaRelViewModel::class.java)) {
            return TallaRelViewModel() as T
        }
        throw IllegalArgumentException("Unknown view model: " + modelClass.name)
    }
}
