/*
 * Supplies the shared AndroidViewModelFactory for the given activity's Application, as a lambda
 * that builds the factory on each call.
 */
package com.eltatro.common.business.home.pages.search.view.route

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryFallbackProvider(

    private val thisViewModels: ComponentActivity,

    ) : () -> ViewModelProvider.AndroidViewModelFactory {

    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        // Before the activity is attached, application is null, so the call throws
        // IllegalArgumentException.
        return thisViewModels.application?.let {
            ViewModelProvider.AndroidViewModelFactory.getInstance(it)
        } ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
    }


}
