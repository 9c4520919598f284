/*
 * Adapts a lambda into a LiveData Observer, forwarding each value, null included, unchanged.
 */
package com.eltatro.common.business.home.pages.search.container

import androidx.lifecycle.Observer

class ChangedObserver<T >(private val function: (T?) -> Unit) :Observer<T?>{
    override fun onChanged(t: T?) {
        function(t)
    }
}
