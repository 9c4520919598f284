/*
 * Serializable pair of date lists: plain date strings and DateTimeListItem start/end ranges, both
 * nullable and null by default.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class DateConfig(
    /**
     * 自然日
     */
    var naturalDateList: MutableList<String>? = null,

    /**
     * 旅行日
     */
    var travelDateList: MutableList<DateTimeListItem>? = null
    ): Serializable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
