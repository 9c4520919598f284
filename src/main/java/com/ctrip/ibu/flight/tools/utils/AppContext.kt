/*
 * A singleton Context over ContextHolder's context that serves as its own ContextOwner.
 */
package com.ctrip.ibu.flight.tools.utils

import android.annotation.SuppressLint
import android.content.ContextWrapper
import com.ctrip.ibu.utility.ContextHolder

@SuppressLint("StaticFieldLeak")
object AppContext : ContextWrapper(ContextHolder.sContext), ContextOwner {
    override val _context: AppContext = this
}
