/*
 * Declares a file-private lambda that accepts any ViewBinding and does nothing.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import androidx.viewbinding.ViewBinding

private val BindingCheck12: (ViewBinding) -> Unit = {}
