/*
 * Converts a dp float to whole pixels with the context from FoundationContextHolder, so the caller
 * passes no Context.
 */
package com.ctrip.ibu.flight.tools.extensions

import com.ctrip.ibu.utility.ViewUtil
import ctrip.foundation.FoundationContextHolder

fun Float.dp2px():Int{
    return ViewUtil.dp2px(FoundationContextHolder.getContext(), this)
}
