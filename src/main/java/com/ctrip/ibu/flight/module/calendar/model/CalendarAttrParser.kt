/*
 * Turns the highlightActivities value of a JSON object or React Native map into activity types.
 */
package com.ctrip.ibu.flight.module.calendar.model

import android.net.Uri
import com.ctrip.ibu.flight.business.model.ActivityType
import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject

/**
 * optString gives an empty string for a missing key, which yields an empty list.
 */
fun JSONObject.parseHighlightActivities(): List<ActivityType> =
    parseHighlightActivities(optString("highlightActivities"))

fun ReadableMap.parseHighlightActivities(): List<ActivityType> =
    parseHighlightActivities(getString("highlightActivities"))

private fun parseHighlightActivities(src: String?): List<ActivityType> {
    if (src.isNullOrEmpty()) return emptyList()
    val decoded = Uri.decode(src) ?: return emptyList()
    // Tokens that ActivityType.get maps to null are dropped.
    return decoded.split(",").mapNotNull(ActivityType::get)
}
