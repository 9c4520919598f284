/*
 * Turns Long timestamps and Joda DateTime values into short date strings through L10nDateTime, and
 * converts between DateTime and "yyyy-MM-dd" text through DateTimeUtil. The Long and DateTime
 * formatters with the same name each forward to the matching L10nDateTime overload.
 */
package com.ctrip.ibu.flight.tools.extensions

import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime
import com.ctrip.ibu.utility.DateTimeUtil
import org.joda.time.DateTime

/**
 * description: 日期时间相关扩展
 */

@JvmOverloads
fun Long.eShortString(): String {
    return L10nDateTime.eShortString(this)
}

@JvmOverloads
fun Long.ymShortString(): String {
    return L10nDateTime.ymShortString(this)
}

fun Long.ymdShortString(): String {
    return L10nDateTime.ymdShortString(this)
}

fun Long.ymdehmShortString(): String {
    return L10nDateTime.ymdehmShortString(this)
}

fun Long.mdhmShortString(): String {
    return L10nDateTime.mdhmShortString(this)
}

fun Long.mdeShortString(): String {
    return L10nDateTime.mdeShortString(this)
}

/**
 * convert milliseconds to a "yyyy-MM-dd" date string
 */
fun getDateTime(millis: Long?): String {
    // The value is divided by 1000 before it reaches DateTimeUtil.getDateTime, so 1500 millis
    // passes 1 and the sub-second part is dropped. A null millis passes 0.
    return DateTimeUtil.getDateTime(millis?.div(1000) ?: 0L).toString("yyyy-MM-dd")
}

fun DateTime?.mdShortString(): String {
    // A null receiver gives an empty string and never reaches L10nDateTime. The other DateTime
    // formatters here take non-null receivers.
    if (null == this) return ""
    return L10nDateTime.mdShortString(this)
}

fun DateTime.mdeShortString(): String {
    return L10nDateTime.mdeShortString(this)
}

fun DateTime.ymdShortString(): String {
    return L10nDateTime.ymdShortString(this)
}


fun DateTime.yyyyMMdd(): String {
    // Uses the same fixed "yyyy-MM-dd" pattern that getDateTime(String?) parses with.
    return DateTimeUtil.getDisplayText(this, "yyyy-MM-dd")
}

/**
 * convert DateTime String to DateTime
 */
fun getDateTime(dateTimeText: String?):DateTime?{
    return DateTimeUtil.getDateTime(dateTimeText, "yyyy-MM-dd")
}
