/*
 * Turns localized date and time patterns into ordered lists of field tokens that a picker can lay
 * out, and formats timestamps for display. Each pattern is fetched by key and locale with a fixed
 * app id, then split by `parse` into tokens ordered by where they occur in the pattern. Several
 * getters then merge adjacent day, weekday and month tokens into one combined column. The global
 * 12/24-hour setting picks the pattern key and also tells `parse` which hour letter to look for.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util

import com.ctrip.ibu.framework.common.business.observer.TimeFormatSubject
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.l10n.datetime.DateTimeFormatter
import com.ctrip.ibu.localization.shark.SharkAttributesKey
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import kotlin.math.ceil
import kotlin.math.min

object DateFormatUtil {
    private const val DEFAULT_APPID = "6002"

    /**
     * Both bounds are inclusive, compared through `L10nDate` ordering.
     */
    fun isValidDateTime(selectedDateTime: L10nDate, beginDate: L10nDate, endTime: L10nDate): Boolean {
        return selectedDateTime >= beginDate && selectedDateTime <= endTime
    }

    fun geted_m_h_m(locale: String): List<String> {
        val basic = if (is24HourFormat()) getStringWithLocaleAndAppId(locale, "key.datetime.mdhme.short.m.short.e")
        else getStringWithLocaleAndAppId(locale, "key.datetime.mdhme.short.m.short.e.meridiem")

        val result = parse(basic)

        // If either letter is absent, its index is -1, `min` gives -1 and `add` throws; the
        // exception is reported and the list is returned unmerged, because the removals never run.
        val dIndex = result.indexOf("d")
        val eIndex = result.indexOf("E")
        try {
            // Example: [M, d, E, H, m] becomes [M, Ed, d, E, H, m], then [M, Ed, H, m] after the
            // removals.
            result.add(min(dIndex, eIndex), "Ed")
            result.remove("d")
            result.remove("E")
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.DateFormatUtil").addErrorMsg("geted_m_h_m").get())
        }
        return result
    }

    fun getmde_hm(locale: String): List<String> {
        val basic = if (is24HourFormat()) getStringWithLocaleAndAppId(locale, "key.datetime.mdhme.short.m.short.e")
        else getStringWithLocaleAndAppId(locale, "key.datetime.mdhme.short.m.short.e.meridiem")

        val result = parse(basic)

        val dIndex = result.indexOf("d")
        val eIndex = result.indexOf("E")
        val mIndex = result.indexOf("M")
        try {
            // Day, weekday and month collapse into one "EdM" token at the earliest of their
            // positions, so a missing one leaves the list unchanged.
            result.add(min(min(dIndex, eIndex), mIndex), "EdM")
            result.remove("d")
            result.remove("E")
            result.remove("M")
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.DateFormatUtil").addErrorMsg("getmde_hm").get())
        }
        return result
    }

    fun getymde(locale: String): List<String> {
        val basic = getStringWithLocaleAndAppId(locale, "key.datetime.ymde.short.m.short.e")
        val result = parse(basic)

        val dIndex = result.indexOf("d")
        val eIndex = result.indexOf("E")
        try {
            result.add(min(dIndex, eIndex), "Ed")
            result.remove("d")
            result.remove("E")
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.DatePickerUtil").addErrorMsg("getymde").get())
        }
        return result
    }

    fun getymd(locale: String): List<String> {
        val basic = getStringWithLocaleAndAppId(locale, "key.datetime.ymd.short")
        return parse(basic)
    }

    fun getym(locale: String): List<String> {
        val basic = getStringWithLocaleAndAppId(locale, "key.datetime.ym.short")
        return parse(basic)
    }

    fun gethm(locale: String, needAMPM: Boolean): List<String> {
        // The meridiem pattern is used only for 12-hour mode when AM/PM is wanted; `parse` gets
        // the same flag so it searches for the matching hour letter.
        val basic = if (!is24HourFormat() && needAMPM) getStringWithLocaleAndAppId(locale, "key.datetime.hm.meridiem")
        else getStringWithLocaleAndAppId(locale, "key.datetime.hm")
        return parse(basic, needAMPM)
    }

    fun is24HourFormat(): Boolean {
        return "24" == TimeFormatSubject.getInstance().timeFormatType
    }

    /**
     * 是否是闰年
     */
    fun isLeapYear(year: Int): Boolean {
        // Gregorian rule: 2000 is a leap year, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    /**
     * 星期和日的本地化格式化
     */
    fun edShortString(ts: Long): String = DateTimeFormatter.Builder(ts).weekDayString(false).build().format()

    /**
     * 年的本地化字符串
     */
    fun yString(ts: Long): String = DateTimeFormatter.Builder(ts).yearString().build().format()

    /**
     * 月的本地化字符串
     */
    fun mShortString(ts: Long): String = DateTimeFormatter.Builder(ts).monthString(false).build().format()

    /**
     * 日的本地化字符串
     */
    fun dString(ts: Long): String = DateTimeFormatter.Builder(ts).dayString(false).build().format()

    /**
     * 星期、月、日的本地化格式化
     */
    fun mdeShortString(dateTime: Long): String = DateTimeFormatter.Builder(dateTime).weekMonthDayString(false, false).build().format()

    /**
     * 星期、月、日、年的本地化格式化
     */
    fun ymdShortString(ts: Long): String = DateTimeFormatter.Builder(ts).weekMonthDayYearString(false, false).build().format()

    /**
     * 计算两个时间戳之间的天数
     */
    fun betweenDays(start: L10nDate, end: L10nDate): Int {
        // Rounds up only when the leftover whole hours exceed 12, e.g. 36 hours gives 12, so 1
        // day; 37 hours gives 13, so ceil(37/24) = 2. Minutes are dropped first, so 36h59m still
        // gives 1. A negative difference has a non-positive remainder and always truncates toward
        // zero.
        return if ((end.timeStamp - start.timeStamp) / 3600000 % 24 > 12) {
            ceil(((end.timeStamp - start.timeStamp) / 3600000.0) / 24).toInt()
        } else {
            ((end.timeStamp - start.timeStamp) / 86400000).toInt()
        }
    }

    /**
     * 日期本地化字符串EEEE
     */
    fun eLongString(ts: Long): String = DateTimeFormatter.Builder(ts).weekString(true).build().format()

    /**
     * 时分的本地化字符串
     */
    fun hmString(ts: Long): String = DateTimeFormatter.Builder(ts).hourMinuteString().build().format()

    /**
     * Every lookup uses the same app id and only the locale varies.
     */
    fun getStringWithLocaleAndAppId(locale: String, key: String): String {
        return Shark.getString(key, mapOf(SharkAttributesKey.AppID to DEFAULT_APPID, SharkAttributesKey.Locale to locale))
    }

    /**
     * 分割DateFormat
     */
    private fun parse(text: String, needAMPM: Boolean = true): MutableList<String> {

        // Keys are the first position of each letter. All missing letters share key -1 and
        // overwrite one another; they are skipped below.
        val map = HashMap<Int, String>()
        map[text.indexOf("M")] = "M"
        map[text.indexOf("d")] = "d"
        map[text.indexOf("y")] = "y"

        if (!is24HourFormat() && needAMPM) {
            // The 12-hour 'h' is still emitted as "H", so callers see a single hour token in
            // either mode.
            map[text.indexOf("h")] = "H"
        } else {
            map[text.indexOf("H")] = "H"
        }
        map[text.indexOf("m")] = "m"
        map[text.indexOf("E")] = "E"
        map[text.indexOf("a")] = "a"

        val set = map.keys
        val list = ArrayList<Int>()
        list.addAll(set)
        // Sorting positions gives pattern order, e.g. "yyyy/MM/dd" has y at 0, M at 5 and d at 8,
        // which yields [y, M, d].
        list.sort()

        val result = ArrayList<String>()
        list.forEach {
            if (it != -1 && map[it] != null) {
                result.add(map[it]!!)
            }
        }
        return result
    }
}
