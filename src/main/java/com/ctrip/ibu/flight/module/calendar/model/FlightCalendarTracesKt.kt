/*
 * Joins activity type codes with commas for trace fields; an empty list gives null.
 */
@file:JvmName("FlightCalendarTracesKt")

package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.flight.business.model.ActivityType

internal fun getEventTypesTraceString(trend: List<ActivityType>) = if (trend.isEmpty()) null else trend.joinToString(",") { it.code }
