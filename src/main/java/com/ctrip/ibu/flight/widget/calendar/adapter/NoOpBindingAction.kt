/*
 * Supplies a binding callback that accepts any ViewBinding and leaves it unchanged.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import androidx.viewbinding.ViewBinding

private typealias BindingAction<B> = (binding: B) -> Unit

internal fun NoOpBindingAction(): BindingAction<ViewBinding> = {}
