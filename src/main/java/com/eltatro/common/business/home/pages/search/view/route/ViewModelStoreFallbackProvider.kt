/*
 * Returns the given activity's ViewModelStore each time it is invoked, so view models created
 * through it are kept in that activity's store.
 */
package com.eltatro.common.business.home.pages.search.view.route

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreFallbackProvider(

    private val thisViewModels: ComponentActivity,

    ) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        thisViewModels.viewModelStore


}
