package com.eltatro.common.business.home.pages.search.viewmodel

import androidx.lifecycle.Observer

/**
 * Adapts a plain function into an Observer that passes each changed value, null included, straight
 * to that function.
 */
class HomeSearchViewModelObserver internal constructor(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
