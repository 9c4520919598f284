/*
 * Wraps a lambda as an Observer, forwarding each changed value to it unchanged.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.Observer

internal class TripGen2StagePageObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
