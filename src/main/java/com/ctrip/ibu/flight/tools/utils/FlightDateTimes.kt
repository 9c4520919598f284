/*
 * Parses a string into a Joda LocalDate with the given pattern, which defaults to yyyy-MM-dd; text
 * that does not match makes Joda throw.
 */
package com.ctrip.ibu.flight.tools.utils

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatterBuilder

fun String.toLocalDateOrThrow(pattern: String = "yyyy-MM-dd"): LocalDate =
    LocalDate.parse(this, DateTimeFormatterBuilder().appendPattern(pattern).toFormatter())
