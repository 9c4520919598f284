/*
 * Builds the event tag for a low-price date from the date's first activity type and its tag text.
 * It then attaches the matching activity detail from the monthly events for that date. The result
 * is null unless a type and a non-empty tag are both present.
 */
@file:JvmName("EventTagInfoKt")

package com.ctrip.ibu.flight.module.calendartrend.model

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.widget.calendar.model.findByDate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun FlightLowPriceInfo.toEventTagInfo(
    events: List<MonthlyActivityInfoBean>,
    isRt: Boolean
): EventTagInfo? {
    // Hotfix redirection hook
    val redirectProxy = PatchProxy.proxy(
        arrayOf<Any>(this, events, if (isRt) 1.toByte() else 0.toByte()),
        null,
        changeQuickRedirect,
        true,
        2611,
        arrayOf(
            FlightLowPriceInfo::class.java,
            MutableList::class.java,
            Boolean::class.java
        )
    )
    // When an installed patch handles this call, its result is returned and the body below is
    // skipped.
    if (redirectProxy.isSupported) {
        return redirectProxy.result as EventTagInfo?
    }
    // Only the first non-null entry counts; for example, [null, A, B] uses A, and a null or
    // all-null list ends in null.
    this@toEventTagInfo.activityTypeList?.filterNotNull()?.firstOrNull()?.let {
        ActivityType[it]
    }?.let { type ->
        this.tagContent?.takeIf { it.isNotEmpty() }?.let { tag ->
            events.findByDate(if (isRt) aDate else dDate)
                ?.activityDetailList
                ?.find { it?.type == type.code }
                .let {
                    // This is reached even when no detail matches, so the tag is kept with a null
                    // detail; round trips match on aDate and others on dDate.
                    return EventTagInfo(type, tag, it)
                }
        }
    } ?: return null
}
