/*
 * Turns a preferences response into its realtime greeting, paired with the earliest-starting theme
 * event that has not yet ended, built only from activities with complete, valid data.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGeniePreferencesResponse

fun GetTripGeniePreferencesResponse.toPreferences(): Pair<String?, ThemeEvent?> {
    val now = System.currentTimeMillis()

    // Earliest-starting event that has not yet ended
    val event = this.activities.orEmpty()
        .filterNotNull().mapNotNull { it.toThemeEvent() }.sortedBy { it.timeRange.first }
        .firstOrNull { now < it.timeRange.last }
    return realtimeGreeting to event
}

private fun GetTripGeniePreferencesResponse.ActivityBean.toThemeEvent(): ThemeEvent? {
    // Empty names and negative times are treated as absent, so the null check below rejects them.
    val name = this.name?.takeUnless { it.isEmpty() }
    val startTime = this.startTime?.takeUnless { it < 0 }
    val endTime = this.endTime?.takeUnless { it < 0 }

    if (name == null || startTime == null || endTime == null) return null
    // Start must be strictly before end, so a start of 100 with an end of 100 yields null.
    if (startTime >= endTime) return null
    return ThemeEvent(
        name = name,
        timeRange = startTime..endTime,
        greetings = this.greetings.orEmpty().filterNotNull(),
        assets = this.assets?.takeIf { it.url != null && it.md5 != null }
            ?.run { ThemeEvent.Assets(url!!, md5!!) },
        semiTitle = this.semiTitle,
    )
}
