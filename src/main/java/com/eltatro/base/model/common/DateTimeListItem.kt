/*
 * Serializable start/end pair of date-time strings, null by default; no format or ordering is
 * checked.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class DateTimeListItem(
    var startDateTime: String? = null,
    var endDateTime: String? = null
): Serializable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
