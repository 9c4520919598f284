/*
 * Adapts a plain lambda into a LiveData Observer, passing every changed value straight to it.
 */
package com.eltatro.common.business.home.pages.search.view.route

import androidx.lifecycle.Observer

internal class HomeSearchRouteLayoutObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }
}
