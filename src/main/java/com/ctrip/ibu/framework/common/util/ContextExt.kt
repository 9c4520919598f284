/*
 * Runs the block only when ContextHolder reports debug.
 */
package com.ctrip.ibu.framework.common.util

import com.ctrip.ibu.utility.ContextHolder

fun runOnDebug(block: () -> Unit) {
    if (ContextHolder.isDebug()) {
        block()
    }
}
