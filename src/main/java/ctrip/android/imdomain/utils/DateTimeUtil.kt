/*
 * Answers calendar questions about a Date in the device's default time zone: same day, within the
 * last week or year, same year, today and yesterday. dayBegin and dayEnd clamp a date to the first
 * and last millisecond of its day, and the range checks compare raw millisecond times against
 * those bounds. isToday and isYesterday go through isTheDay with getNow as the reference time.
 * Every method first hands its arguments to PatchProxy.proxy with changeQuickRedirect and a
 * numeric id, and returns the patched result whenever it reports isSupported. The constants give
 * the millisecond lengths of a minute, an hour and a day.
 */
package ctrip.android.imdomain.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

object DateTimeUtil {

    @JvmStatic
    fun isTheDay(date: Date, day: Date): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(date, day),
            null,
            changeQuickRedirect,
            true,
            36974,
            arrayOf<Class<*>>(Date::class.java, Date::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Both ends are inclusive, so any instant from 00:00:00.000 to 23:59:59.999 of the
        // calendar day of day matches.
        return date.time >= dayBegin(day).time && date.time <= dayEnd(day).time
    }

    @JvmStatic
    fun getNow(): Date {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            changeQuickRedirect,
            true,
            36973,
            arrayOfNulls<Class<*>>(0)
        )
        return if (result.isSupported) {
            result.result as Date
        } else Date()
    }

    @JvmStatic
    fun dayBegin(date: Date): Date {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(date),
            null,
            changeQuickRedirect,
            true,
            36975,
            arrayOf<Class<*>>(Date::class.java)
        )
        if (result.isSupported) {
            return result.result as Date
        }
        // Calendar.getInstance uses the default time zone and locale, so day boundaries move with
        // the device's zone setting.
        val calender = Calendar.getInstance()
        calender.time = date
        calender[Calendar.HOUR_OF_DAY] = 0
        calender[Calendar.MINUTE] = 0
        calender[Calendar.SECOND] = 0
        calender[Calendar.MILLISECOND] = 0
        return calender.time
    }

    @JvmStatic
    fun dayEnd(date: Date): Date {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(date),
            null,
            changeQuickRedirect,
            true,
            36976,
            arrayOf<Class<*>>(Date::class.java)
        )
        if (result.isSupported) {
            return result.result as Date
        }
        val calender = Calendar.getInstance()
        calender.time = date
        calender[Calendar.HOUR_OF_DAY] = 23
        calender[Calendar.MINUTE] = 59
        calender[Calendar.SECOND] = 59
        calender[Calendar.MILLISECOND] = 999
        return calender.time
    }

    //today one week
    @JvmStatic
    fun isInOneWeek(date: Date): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(date),
            null,
            changeQuickRedirect,
            true,
            36970,
            arrayOf<Class<*>>(Date::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val calendar = Calendar.getInstance()
        val today = calendar.time
        // The window starts at midnight six days back and ends at midnight today, both ends
        // inclusive. If today is the 10th, it covers the 4th 00:00:00.000 through the 10th
        // 00:00:00.000, so a time later on the 10th falls outside it.
        calendar.add(Calendar.DATE, -6)
        val start = calendar.time
        return date.time >= dayBegin(start).time && date.time <= dayBegin(today).time
    }

    //today one year
    @JvmStatic
    fun isInOneYear(date: Date): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(date),
            null,
            changeQuickRedirect,
            true,
            36971,
            arrayOf<Class<*>>(Date::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val calendar = Calendar.getInstance()
        val today = calendar.time
        // Going back one year and then forward one day puts the start on the day after today's
        // date last year. For example, when today is the 10th, the start is the 11th of this month
        // last year. As in isInOneWeek, the upper bound is midnight today.
        calendar.add(Calendar.YEAR, -1)
        calendar.add(Calendar.DATE, 1)
        val end = calendar.time
        return date.time >= dayBegin(end).time && date.time <= dayBegin(today).time
    }

    @JvmStatic
    fun isSameYear(date: Date): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(date),
            null,
            changeQuickRedirect,
            true,
            36972,
            arrayOf<Class<*>>(Date::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val calendar = Calendar.getInstance()
        val today = calendar.time
        // Date.year is the deprecated year-minus-1900 value in the default zone. Because both
        // sides use it, the offset cancels and only the calendar year is compared.
        return today.year == date.year
    }

    @JvmStatic
    fun isToday(date: Date): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(date),
            null,
            changeQuickRedirect,
            true,
            36968,
            arrayOf<Class<*>>(Date::class.java)
        )
        // getNow goes through its own patch hook, so patching getNow also shifts what counts as
        // today here and in isYesterday.
        return if (result.isSupported) {
            result.result as Boolean
        } else isTheDay(date, getNow())
    }

    //昨天凌晨0点开始到今天凌晨0点之前，判定为昨天
    @JvmStatic
    fun isYesterday(data: Date): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(data),
            null,
            changeQuickRedirect,
            true,
            36969,
            arrayOf<Class<*>>(Date::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val calendar = Calendar.getInstance()
        calendar.time = data
        // Adding one calendar day keeps the wall-clock time, so 23:30 yesterday becomes 23:30
        // today and passes isToday.
        calendar.add(Calendar.DATE, 1)
        return isToday(calendar.time)
    }

    /**
     * Passed to every PatchProxy.proxy call in this object; it stays null unless something assigns
     * it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private const val mMillsPerSecond = 1000
    private const val mMillsPerMin = mMillsPerSecond * 60
    private const val mMillsPerHour = mMillsPerSecond * 3600
    /**
     * MINUTE is 1000 × 60 = 60,000 and HOUR is 1000 × 3600 = 3,600,000 milliseconds, both as Int.
     */
    const val MINUTE = mMillsPerMin
    /**
     * DAY is 1000 × 3600 × 24 = 86,400,000 and fits in Int. Multiplying it by 25 or more as Int
     * overflows, so widen to Long before scaling.
     */
    const val DAY = mMillsPerHour * 24
    const val HOUR = mMillsPerHour
}
