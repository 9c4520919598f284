/*
 * L10nDate pairs an epoch-millisecond timestamp with a TimeZone and reads or shifts calendar
 * fields as seen in that zone. The companion factories build instances from field values,
 * formatted text or the clock. Field getters and plus methods use java.time ZonedDateTime on API
 * 26 and above, and java.util.Calendar below it. Every getter and plus method recomputes from the
 * current timeStamp and zone on each call, so assigning either public var changes later results.
 * Factories and plus methods that hit an exception return an instance at epoch 0 instead of
 * throwing, and months are 1-based in both input and output.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util

import android.os.Build
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone

/**
 * Both properties are mutable, but the plus methods never modify this instance; they return a new
 * L10nDate that carries the same zone.
 */
class L10nDate(
        /**
         * timestamp
         */
        var timeStamp: Long,
        /**
         * time zone
         */
        var zone: TimeZone) {

    companion object {

        private const val TAG = "L10nDate"

        /**
         * generate L10nDate by calendar mode
         */
        @Synchronized
        private fun generateL10nDateByCalendar(
                year: Int,
                month: Int,
                dayOfMonth: Int,
                hour: Int,
                minute: Int,
                second: Int,
                zone: TimeZone
        ): L10nDate {
            // Calendar.getInstance starts from the current time, so set() overwrites the date and
            // time fields but leaves milliseconds from now; the next line clears them so the
            // result matches the java.time branch, which uses 0 nanoseconds.
            val calendar = Calendar.getInstance(zone)
            // Calendar months are 0-based, so a caller's month 3 becomes 2 here. The default
            // Calendar is lenient, so out-of-range fields roll over (month 13 becomes January of
            // the next year) instead of throwing.
            calendar.set(year, month - 1, dayOfMonth, hour, minute, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return L10nDate(calendar.timeInMillis, zone)
        }

        /**
         * Generate L10nDate by date/time in the default time zone
         */
        @JvmStatic
        fun generateL10nDate(year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int, second: Int): L10nDate {
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // ZonedDateTime.of throws for out-of-range fields such as month 13 or day 30
                    // in February; the catch below turns that into epoch 0. A local time that
                    // falls in a daylight-saving gap is moved forward by the length of the gap.
                    val zonedDateTime = ZonedDateTime.of(year, month, dayOfMonth, hour, minute, second, 0, TimeZone.getDefault().toZoneId())
                    L10nDate(zonedDateTime.toInstant().toEpochMilli(), TimeZone.getDefault())
                } else {
                    generateL10nDateByCalendar(year, month, dayOfMonth, hour, minute, second, TimeZone.getDefault())
                }
            } catch (e: Exception) {
                // A failed build cannot be told apart from a real instant at epoch 0 in the
                // default zone.
                L10nDate(0, TimeZone.getDefault())
            }
        }

        /**
         * Generate L10nDate by date/time/zone
         */
        @JvmStatic
        fun generateL10nDate(year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int, second: Int, zone: TimeZone): L10nDate {
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val zonedDateTime = ZonedDateTime.of(year, month, dayOfMonth, hour, minute, second, 0, zone.toZoneId())
                    L10nDate(zonedDateTime.toInstant().toEpochMilli(), zone)
                } else {
                    generateL10nDateByCalendar(year, month, dayOfMonth, hour, minute, second, zone)
                }
            } catch (e: Exception) {
                // On failure the result uses the default zone, not the zone that was passed in.
                L10nDate(0, TimeZone.getDefault())
            }
        }

        /**
         * Generate L10nDate by format-date-time/format
         */
        @JvmStatic
        fun generateL10nDate(time: String, pattern: String): L10nDate {
            return try {
                // The formatter uses the default locale and default zone. parse throws when the
                // start of the text does not match, and any text after the match is ignored.
                // Catching Throwable means an invalid pattern also yields epoch 0.
                val sdf = SimpleDateFormat(pattern)
                val ts = sdf.parse(time).time
                val zone = TimeZone.getDefault()
                L10nDate(ts, zone)
            } catch (e: Throwable) {
                L10nDate(0, TimeZone.getDefault())
            }
        }

        /**
         * Generate L10nDate by format-date-time/format/time zone
         */
        @JvmStatic
        fun generateL10nDate(time: String, pattern: String, timeZone: TimeZone): L10nDate {
            return try {
                val sdf = SimpleDateFormat(pattern)
                // The zone is set before parsing, so the text is read as local time in timeZone,
                // and fields the pattern lacks (such as time of day) default to midnight in that
                // zone.
                sdf.timeZone = timeZone
                val ts = sdf.parse(time).time
                L10nDate(ts, timeZone)
            } catch (e: Throwable) {
                L10nDate(0, timeZone)
            }
        }

        /**
         * Return a L10nDate instance which have init current time
         */
        fun now(): L10nDate {
            // The result always uses the default zone, whatever zone other instances hold.
            return L10nDate(System.currentTimeMillis(), TimeZone.getDefault())
        }

    }

    /**
     * 比较两个时间的大小
     */
    operator fun compareTo(dateTime: L10nDate): Int {
        // Declared as an operator so Kotlin can write a < b; only timeStamp is compared, so the
        // same instant held in two different zones compares as 0.
        return when {
            timeStamp > dateTime.timeStamp -> 1
            timeStamp < dateTime.timeStamp -> -1
            else -> 0
        }
    }

    /**
     * get month
     */
    val month: Int get() {
        // The result is in the range 1..12; the Calendar branch adds 1 to its 0-based month.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId())
            dateTime.monthValue
        } else {
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = timeStamp
            calendar.get(Calendar.MONTH) + 1
        }
    }

    /**
     * get year
     */
    val year: Int get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId())
            dateTime.year
        } else {
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = timeStamp
            calendar.get(Calendar.YEAR)
        }
    }

    /**
     * get dayOfMonth
     */
    val dayOfMonth: Int get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId())
            dateTime.dayOfMonth
        } else {
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = timeStamp
            calendar.get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * get hour
     */
    val hour: Int get() {
        // This is the 24-hour clock value (0..23), not the 12-hour Calendar.HOUR field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId())
            dateTime.hour
        } else {
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = timeStamp
            calendar.get(Calendar.HOUR_OF_DAY)
        }
    }

    /**
     * get minute
     */
    val minute: Int get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId())
            dateTime.minute
        } else {
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = timeStamp
            calendar.get(Calendar.MINUTE)
        }
    }

    /**
     * get plus days
     */
    fun plusDays(days: Int): L10nDate {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Days are added on the local calendar in zone, so the local time of day is kept;
                // across a daylight-saving change the elapsed time can be 23 or 25 hours.
                val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId()).plusDays(days.toLong())
                L10nDate(dateTime.toInstant().toEpochMilli(), zone)
            } else {
                val calendar = Calendar.getInstance(zone)
                calendar.timeInMillis = timeStamp
                calendar.add(Calendar.DAY_OF_MONTH, days)
                L10nDate(calendar.timeInMillis, zone)
            }
        } catch (e: Exception) {
            // Adding past the supported date range throws, and the result then falls back to epoch
            // 0 in this instance's zone.
            L10nDate(0, zone)
        }
    }

    /**
     * get plus hours
     */
    fun plusHours(hours: Int): L10nDate {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Hours move along the instant timeline, so each hour adds exactly 3,600,000 ms
                // even across a daylight-saving change.
                val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId()).plusHours(hours.toLong())
                L10nDate(dateTime.toInstant().toEpochMilli(), zone)
            } else {
                val calendar = Calendar.getInstance(zone)
                calendar.timeInMillis = timeStamp
                calendar.add(Calendar.HOUR_OF_DAY, hours)
                L10nDate(calendar.timeInMillis, zone)
            }
        } catch (e: Exception) {
            L10nDate(0, zone)
        }
    }

    /**
     * get plus minutes
     */
    fun plusMinutes(minute: Int): L10nDate {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A negative argument moves the time backwards, and the same holds for the other
                // plus methods.
                val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId()).plusMinutes(minute.toLong())
                L10nDate(dateTime.toInstant().toEpochMilli(), zone)
            } else {
                val calendar = Calendar.getInstance(zone)
                calendar.timeInMillis = timeStamp
                calendar.add(Calendar.MINUTE, minute)
                L10nDate(calendar.timeInMillis, zone)
            }
        } catch (e: Exception) {
            L10nDate(0, zone)
        }
    }

    /**
     * get plus months
     */
    fun plusMonths(month: Int): L10nDate {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // When the target month is shorter, the day is clamped to its last day: day 31
                // plus one month gives day 30 in a 30-day month. Calendar.add in the other branch
                // pins the day in the same way.
                val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), zone.toZoneId()).plusMonths(month.toLong())
                L10nDate(dateTime.toInstant().toEpochMilli(), zone)
            } else {
                val calendar = Calendar.getInstance(zone)
                calendar.timeInMillis = timeStamp
                calendar.add(Calendar.MONTH, month)
                L10nDate(calendar.timeInMillis, zone)
            }
        } catch (e: Exception) {
            L10nDate(0, zone)
        }
    }
}
