/*
 * Holds one activity tag for a calendar date: its activity type, the text shown, and the matching
 * activity detail, which may be null.
 */
package com.ctrip.ibu.flight.module.calendartrend.model

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.meituan.robust.ChangeQuickRedirect

data class EventTagInfo(
    val type: ActivityType,
    val desc: String,
    val detail: MonthlyActivityInfoBean.ActivityDetailBean?
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
