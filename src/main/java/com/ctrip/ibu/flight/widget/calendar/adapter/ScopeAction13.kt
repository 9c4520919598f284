/*
 * Bind-scope action that takes any scope and item and does no work at all.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.widget.xadapter.OnBindScope

private object ScopeAction13 : (OnBindScope<*, *>, Any) -> Unit {

    override fun invoke(scope: OnBindScope<*, *>, item: Any) {
    }
}
