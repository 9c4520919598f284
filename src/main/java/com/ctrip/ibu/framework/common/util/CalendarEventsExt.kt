/*
 * Inserts an event into the system calendar through the CalendarContract content provider, with an
 * optional reminder row. The CalendarEvent overload passes its fields to the overload that builds
 * the ContentValues. That overload takes the first calendar id from getCalendarId and inserts the
 * event. If hasAlarm is set, it reads the new event id from the returned Uri and attaches an alert
 * reminder. Any exception makes the call return null.
 */
package com.ctrip.ibu.framework.common.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * 添加到系统日历
 *
 * @param event 需添加的日历事件
 * @return 添加成功为uri，失败为null
 */
fun Context.addCalendarEventOrNull(event: CalendarEvent): Uri? {
    // hasAlarm keeps its default of false here, so no reminder is ever added through this
    // overload.
    return addCalendarEventOrNull(
        event.title,
        event.description,
        event.startTime,
        event.endTime
    )
}

/**
 * 添加到系统日历
 *
 * @param title         标题
 * @param description   描述内容
 * @param beginTime     开始时间long
 * @param endTime       结束时间long
 * @param hasAlarm      是否需要提醒
 * @param remindMinutes 提前多长时间提醒单位：分钟 hasAlarm is true 时 remind 有效
 * @return 添加成功为uri，失败为null
 */
fun Context.addCalendarEventOrNull(
    title: String,
    description: String,
    beginTime: Long,
    endTime: Long,
    hasAlarm: Boolean = false,
    remindMinutes: Int = 10
): Uri? {
    var uri: Uri? = null
    try {
        // A missing calendar becomes an exception so that the catch below turns it into a null
        // result.
        val calId = getCalendarId(this) ?: throw IllegalStateException("Invalid calendarId")

        val ev = ContentValues()
        ev.put(CalendarContract.Events.TITLE, title)
        ev.put(CalendarContract.Events.DESCRIPTION, description)
        ev.put(CalendarContract.Events.CALENDAR_ID, calId)
        ev.put(CalendarContract.Events.DTSTART, beginTime)
        ev.put(CalendarContract.Events.DTEND, endTime)
        // The provider needs an event time zone on insert, and this uses the device's default
        // zone.
        ev.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        val eventUri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, ev)

        if (hasAlarm) {
            // The id is the last path segment of the inserted Uri, so a Uri ending in /42 gives
            // 42. A null Uri or a non-numeric segment skips the reminder.
            val newEventId = eventUri?.lastPathSegment?.toLongOrNull()
            if (newEventId != null) {
                val rv = ContentValues()
                rv.put(CalendarContract.Reminders.EVENT_ID, newEventId)
                // A negative lead time falls back to 10 minutes, so -5 becomes 10.
                rv.put(CalendarContract.Reminders.MINUTES, if (remindMinutes >= 0) remindMinutes else 10)
                rv.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, rv)
            }
        }
        // uri is only assigned after the reminder step, so an exception while adding the reminder
        // returns null even though the event row was already inserted.
        uri = eventUri
    } catch (throwable: Throwable) {
        // 任何异常均视为添加失败，返回 null
    }
    return uri
}

private fun getCalendarId(context: Context): Long? {
    val calendarProjection = null
    val calendarSelection = null
    val calendarSelectionArgs = null
    val calendar =
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            calendarProjection,
            calendarSelection,
            calendarSelectionArgs,
            null
        ) ?: return null

    // The calendar is the first row of an unfiltered query. An empty cursor or a null _ID gives
    // null, and use closes the cursor in every case.
    return calendar.use { cursor ->
        if (cursor.moveToFirst()) {
            val indexId = cursor.getColumnIndex(CalendarContract.Calendars._ID)
            if (!cursor.isNull(indexId)) {
                cursor.getLong(indexId)
            } else {
                null
            }
        } else {
            null
        }
    }
}
