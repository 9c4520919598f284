/*
 * Calendar helpers that read configuration and turn it into calendar display values. Shark strings
 * under DEFAULT_APPID supply colors and month abbreviations, and Cargo values under app id "37"
 * supply the week start and the weekday colors. The weekday header lists are built by stepping
 * from a fixed Sunday anchor, and getWeekStart decides whether they start on Sunday or Monday.
 * Weekday colors flow from getColor to parseCargoColor, which indexes the list returned by
 * getWeekColorCargo.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.DateTimeUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.eltatro.train.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object IBUCalendarUtil {

    /**
     * Resolved once when the object is first initialised, so ContextHolder.sContext must already
     * be set before any member of this object is touched.
     */
    val black = ContextCompat.getColor(ContextHolder.sContext, R.color.color_0F294D)

    fun getColorFromConfig(colorKey: Int): Int {
        val config = Shark.getStringWithAppid(DEFAULT_APPID, colorKey)
        // The literal "NONE" gives -1. Any other value goes to Color.parseColor, which throws on a
        // malformed string, and the exception is not caught here.
        if (config == "NONE") {
            return -1
        }
        return Color.parseColor(config)
    }

    /**
     * 获取日历工具类title
     */
    fun getCalendarTitle(dateTime: DateTime?): String {
        if (dateTime == null) return ""
        // Only these three locales build the title from the configured abbreviations plus the
        // year. For example, March gives index 2 into getMonthsName().
        return if (IBULocaleManager.getInstance().currentLocale.locale == "ru_RU" || IBULocaleManager.getInstance().currentLocale.locale == "el_GR" || IBULocaleManager.getInstance().currentLocale.locale == "en_GB") {
            val month = dateTime.monthOfYear - 1
            if (month < getMonthsName().size) {
                "${getMonthsName()[month]} ${L10nDateTime.yString(dateTime)}"
            } else {
                // Reached when the abbreviation list is shorter than the month index, for example
                // when the config is empty.
                L10nDateTime.ymFullString(dateTime)
            }
        } else {
            L10nDateTime.ymFullString(dateTime)
        }
    }

    /**
     * 切割拼接时间
     */
    fun spliceDateAndTime(dateTime: DateTime, hm: String): DateTime {
        return try {
            // The hm text must match the current 12/24-hour pattern, such as "14:30" in 24-hour
            // mode or "02:30 PM" in 12-hour mode, otherwise parsing throws.
            val dateTimeString: String = String.format("%s %s", dateTime.toString("yyyy-MM-dd"), hm)
            val datetimeFormatter: DateTimeFormatter = if (DateFormatUtil.is24HourFormat()) {
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
            } else {
                DateTimeFormat.forPattern("yyyy-MM-dd hh:mm a")
            }
            datetimeFormatter.parseDateTime(dateTimeString)
        } catch (e: Throwable) {
            IbuExceptionHelper.report(
                ExceptionData.createBuilder(GroupName.Public, "CalendarHeaderDepartReturn")
                    .addException(e)
                    .get()
            )
            // On any parse failure the error is reported and the input dateTime comes back
            // unchanged, so the time part is not applied.
            dateTime
        }
    }

    /**
     * 早间时段时起始时间提前一天
     */
    fun getOutPutStartDateTime(startDateTime: DateTime?, isMorningPeriod: Boolean): DateTime? {
        if (startDateTime == null) return null
        // In the morning period the start moves back one day, so a start on the 10th is returned
        // as the 9th.
        return if(isMorningPeriod) startDateTime.minusDays(1) else startDateTime
    }



    fun parseCargoColor(dayOfWeek: Int, context: Context): Int {
        return try {
            // Joda numbers days Monday=1 to Sunday=7, so % 7 turns Sunday into 0 and the config
            // list is read Sunday-first. A missing config, an unknown name or a list that is too
            // short (the exception is caught) all give black.
            when (getWeekColorCargo()?.get(dayOfWeek % 7)) {
                "blue" -> ContextCompat.getColor(context, R.color.color_rate)
                "secondaryRed" -> ContextCompat.getColor(context, R.color.color_secondary_red)
                else -> ContextCompat.getColor(context, R.color.color_black)
            }
        } catch (e: Throwable) {
            ContextCompat.getColor(context, R.color.color_black)
        }
    }

    fun getMonthsFromKey(): List<String> {
        return Shark.getStringWithAppid(
            DEFAULT_APPID,
            "key.l10n.datetime.month.calendar.names.abbreviations"
        ).let {
            if (!TextUtils.isEmpty(it)) {
                // Comma-separated abbreviations, expected in month order starting with January.
                it.split(",")
            } else {
                // An empty list makes getCalendarTitle fall back to the full year-month string.
                emptyList()
            }
        }
    }

    /**
     * 获取月份缩写文本
     */
    fun getMonthsName() = getMonthsFromKey()

    private val monthNameRU = arrayOf(
        "Янв.", "Фев.", "Март",
        "Апр.", "Май", "Июнь",
        "Июль", "Авг.", "Сент.",
        "Окт.", "Нояб.", "Дек."
    )

    /**
     * 获取week 对应的颜色
     */
    fun getWeekColorCargo(): List<String>? {
        // The value is a comma-separated list of color names, or null when the key has no value.
        return (Cargo.engine().appId(
            "37"
        )
            .key("key.common.calendar.week.color").value as String?)?.split(",")
    }

    /**
     * 一周的起始日配置，读取失败时为 0
     */
    fun getWeekStart(): Int {
        return try {
            (Cargo.engine().appId(
                "37"
            ).key("key.common.calendar.week.start").value as String?)?.toInt()
                ?: 0
        } catch (e: Throwable) {
            // A non-numeric value throws NumberFormatException, which falls back to 0.
            0
        }
    }

    /**
     * 是否阿拉伯语
     */
    fun isArabLocale(): Boolean {
        val locale = IBULocaleManager.getInstance().currentLocale.locale
        return locale.startsWith("ar")
    }

    /**
     * 获取周几Pair->String周几的文案（例如周一），Int周几对应的颜色值
     */
    fun daysByLocale(context: Context): List<Pair<String, Int>> {
        val list = mutableListOf<Pair<String, Int>>()
        // 2000-12-31 is a Sunday. Adding 0 to 6 days gives Sunday to Saturday, and adding 1 to 7
        // days gives Monday to Sunday.
        val dayTime = DateTimeUtil.getDateTime("2000-12-31", "yyyy-MM-dd")
        // Only 0 (Sunday first) and 1 (Monday first) are handled. Any other configured value
        // returns an empty list.
        if (getWeekStart() == 1) {
            for (i in 1..7) {
                val day = dayTime!!.plusDays(i)
                val item = Pair(DateUtil.getDisplayText(day, "EEE"), getColor(day, context))
                list.add(item)
            }
        } else if (getWeekStart() == 0) {
            for (i in 0 until 7) {
                val day = dayTime!!.plusDays(i)
                val item = Pair(DateUtil.getDisplayText(day, "EEE"), getColor(day, context))
                list.add(item)
            }
        }

        return list

    }

    /**
     * 获取周几的文案集合（EEE 格式）
     */
    fun weekDayTestId(context: Context): List<String> {
        val list = mutableListOf<String>()
        val dayTime = DateTimeUtil.getDateTime("2000-12-31", "yyyy-MM-dd")
        if (getWeekStart() == 1) {
            for (i in 1..7) {
                val day = dayTime!!.plusDays(i)
                // Joda formats "EEE" with the default JVM locale here, whereas daysByLocale uses
                // DateUtil.getDisplayText.
                val item = day.toString("EEE")
                list.add(item)
            }
        } else if (getWeekStart() == 0) {
            for (i in 0 until 7) {
                val day = dayTime!!.plusDays(i)
                val item = day.toString("EEE")
                list.add(item)
            }
        }

        return list

    }

    /**
     * 获取周几对应的颜色
     */
    @ColorInt
    fun getColor(time: DateTime?, context: Context): Int{
        return if (time != null) {
            val week = time.dayOfWeek
            parseCargoColor(dayOfWeek = week, context)

        } else {
            // A null date gets the default black color without reading any config.
            ContextCompat.getColor(context, R.color.color_black)
        }
    }

    /**
     * Used only for the Shark lookups. The Cargo reads use app id "37".
     */
    const val DEFAULT_APPID = "6002"
}
