/*
 * Accepts a view binding and returns without reading or changing it.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import androidx.viewbinding.ViewBinding

private object BindingAction6 : (ViewBinding) -> Unit {

    override fun invoke(binding: ViewBinding) {
    }
}
