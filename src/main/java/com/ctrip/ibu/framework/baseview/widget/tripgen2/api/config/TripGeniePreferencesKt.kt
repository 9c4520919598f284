/*
 * Turns a preferences response into the realtime greeting plus at most one theme event.
 * toThemeEvent checks and converts each activity, drops invalid ones, and the rest are ordered by
 * start time.
 */
@file:JvmName("TripGeniePreferencesKt")

package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGeniePreferencesResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

private var changeQuickRedirect: ChangeQuickRedirect? = null

internal fun GetTripGeniePreferencesResponse.toPreferences(): Pair<String, ThemeEvent?> {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 9526, arrayOf(GetTripGeniePreferencesResponse::class.java))
    if (result.isSupported) {
        @Suppress("UNCHECKED_CAST")
        return result.result as Pair<String, ThemeEvent?>
    } else {
        val now = System.currentTimeMillis()

        // earliest-starting activity that has not ended yet
        val currentActivity = activities.orEmpty().filterNotNull()
                .mapNotNull { it.toThemeEvent() }
                .sortedWith { o1, o2 -> (o1.timeRange.first compareTo o2.timeRange.first) }
                .firstOrNull {
                    // Only the end time is tested, so an event that has not started can still be
                    // chosen. With 100..200 and 150..300, now=250 picks the second, and now=50
                    // picks the first. Times are compared with epoch milliseconds.
                    now < it.timeRange.last
                }

        return realtimeGreeting to currentActivity
    }
}

private fun GetTripGeniePreferencesResponse.ActivityBean.toThemeEvent(): ThemeEvent? {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 9527, arrayOf(GetTripGeniePreferencesResponse.ActivityBean::class.java))
    if (result.isSupported) {
        return result.result as ThemeEvent?
    } else {
        return name?.takeIf { it.isNotEmpty() }?.run {
            // Both times must be non-negative with start strictly before end. Otherwise, or when
            // the name is null or empty, the activity is dropped.
            val startTime = startTime?.takeIf { it >= 0L } ?: return@run null
            val endTime = endTime?.takeIf { it >= 0L } ?: return@run null
            if (startTime >= endTime) return@run null
            // Inside run, this is the name string. Null greetings are filtered out, and assets are
            // kept only when both url and md5 are non-null.
            ThemeEvent(
                    name = this,
                    timeRange = (startTime..endTime),
                    greetings = greetings.orEmpty().filterNotNull(),
                    assets = assets?.takeIf {
                        (it.url != null && it.md5 != null)
                    }?.run {
                        ThemeEvent.Assets(url = url, md5 = md5)
                    },
                    semiTitle = semiTitle
            )
        }
    }
}
