/*
 * Builds LiveAsrViewModel instances that need a token as well as the Application; a request for
 * any other class makes create throw IllegalArgumentException.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LiveAsrViewModelFactory(
    private val application: Application,
    private val token: String
) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of LiveAsrViewModel.
        if (modelClass.isAssignableFrom(LiveAsrViewModel::class.java)) {
            return LiveAsrViewModel(token, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
