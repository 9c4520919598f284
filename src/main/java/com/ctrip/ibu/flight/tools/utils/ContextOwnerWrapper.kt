/*
 * An inline value class that adapts any plain Context to ContextOwner.
 */
package com.ctrip.ibu.flight.tools.utils

import android.content.Context

@JvmInline
value class ContextOwnerWrapper(override val _context: Context) : ContextOwner
