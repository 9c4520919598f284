/*
 * Serializable set of four integer edge insets (top, bottom, left, right), each mutable and
 * defaulting to zero.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class CapInsets(var top: Int = 0,
                     var bottom: Int = 0,
                     var left: Int = 0,
                     var right: Int = 0) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
