/*
 * A file-private no-op lambda with an OnBindScope receiver of any types, taking any non-null
 * argument.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.widget.xadapter.OnBindScope

private val ScopeCheck13: OnBindScope<*, *>.(Any) -> Unit = {}
