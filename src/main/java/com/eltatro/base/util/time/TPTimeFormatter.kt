package com.eltatro.base.util.time

import com.eltatro.base.util.LanguageUtil
import java.io.Serializable
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalField
import java.time.temporal.TemporalUnit
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 时间格式化工具类
 *
 */
class TPTimeFormatter : Serializable {
    /**
     * Most mutators below reassign this property and return this same instance, so every holder of
     * the object sees the change. Only withZoneSameLocal and withZoneSameInstant build a new
     * instance.
     */
    var date: ZonedDateTime

    /**
     * Instances come only from the of factories in the companion.
     */
    private constructor(date: ZonedDateTime) {
        this.date = date
    }

    companion object {

        /**
         * This pattern has no zone, so strings produced with it lose the zone and need one
         * supplied when they are parsed back.
         */
        const val FORMAT_PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss"

        const val FORMAT_PATTERN_DATE = "yyyy-MM-dd"

        const val FORMAT_PATTERN_TIME = "HH:mm:ss"

        const val FORMAT_PATTERN_READ_DATE = "EEE dd MMM"

        const val FORMAT_PATTERN_READ_TIME = "EEE dd MMM, HH:mm"


        /**
         * RFC3339 标准的日期和时间格式化与解析
         */
        const val FORMAT_PATTERN_ISO_OFFSET_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssXXX"


        /**
         * 获取当前使用的 Locale
         */
        fun getDefaultLocale(): Locale {
            return LanguageUtil.getSystemLocale2()
        }

        /**
         * 创建一个表示当前时间的 [TPTimeFormatter] 实例，时区为 [zoneId]，默认使用系统默认的时区
         */
        @JvmStatic
        @JvmOverloads
        fun of(zoneId: ZoneId = ZoneId.systemDefault()): TPTimeFormatter = TPTimeFormatter(ZonedDateTime.now(zoneId))

        /**
         * 根据给定的包含日期和时间的字符串和日期时间格式解析此字符串，然后赋值给 [TPTimeFormatter] 实例的 [date]<br>
         * 输入的字符串必须符合 [pattern] 的日期时间格式规则，默认为 "yyyy-MM-dd HH:mm:ss"<br>
         * 解析使用的时区设置为 [zoneId]，默认使用系统默认的时区；为 `null` 时使用字符串中的时区信息<br>
         * 例如：`TPTimeFormatter.of("03-03-2002 00:00:00", "dd-MM-yyyy HH:mm:ss", ZoneId.of("Asia/Shanghai"))`
         */
        @JvmStatic
        @JvmOverloads
        fun of(date: String,
               pattern: String = FORMAT_PATTERN_DEFAULT,
               zoneId: ZoneId? = ZoneId.systemDefault()): TPTimeFormatter = TPTimeFormatter(zonedDateParse(date, pattern, zoneId))

        @JvmStatic
        fun now2(zoneId: ZoneId): TPTimeFormatter = of(zoneId)

        @JvmStatic
        fun newDefault(): TPTimeFormatter = of()

        @JvmStatic
        fun ofStringPattern(date: String, pattern: String): TPTimeFormatter = of(date, pattern)

        @JvmStatic
        fun ofStringPatternZone(date: String, pattern: String, zoneId: ZoneId?): TPTimeFormatter = of(date, pattern, zoneId)


        /**
         * 将给定的基于 [Calendar] 的对象转换为 [TPTimeFormatter] 对象，使用 [zoneId] 的时区进行解析，默认使用 [date] 自身的时区
         */
        @JvmStatic
        @JvmOverloads
        fun of(date: Calendar, zoneId: ZoneId = zoneOf(date.timeZone.id)): TPTimeFormatter =
            TPTimeFormatter(ZonedDateTime.ofInstant(date.toInstant(), zoneId))


        /**
         * 将给定的 [date] 转换为 [TPTimeFormatter] 对象，使用 [zoneId] 的时区进行解析，默认使用系统默认的时区
         */
        @JvmStatic
        @JvmOverloads
        fun of(date: Date, zoneId: ZoneId = ZoneId.systemDefault()): TPTimeFormatter = TPTimeFormatter(zonedDateParse(date, zoneId))

        /**
         * 将给定的基于 [java.time.LocalDateTime] 的对象转换为 [TPTimeFormatter] 对象，使用 [zoneId] 的时区进行解析，默认使用系统默认的时区
         */
        @JvmStatic
        @JvmOverloads
        fun of(date: LocalDateTime, zoneId: ZoneId = ZoneId.systemDefault()): TPTimeFormatter = TPTimeFormatter(date.atZone(zoneId))

        /**
         * 将给定的基于 [java.time.ZonedDateTime] 的对象转换为 [TPTimeFormatter] 对象，使用 [date] 的时区进行解析
         */
        @JvmStatic
        fun of(date: ZonedDateTime): TPTimeFormatter = TPTimeFormatter(date)


        /**
         * 此方法用于根据给定的区域标识符字符串和默认区域，解析出对应的 [ZoneId] 实例，支持 [ZoneId.SHORT_IDS] 中的缩写。
         * 如果 [zoneId] 不是有效的区域标识符，则返回默认区域 [defaultZone]。
         *
         * @return [ZoneId] 对应给定区域标识符的实例，如果解析失败则返回默认区域 [defaultZone] 的实例。
         * @param zoneId 区域标识符字符串
         * @param defaultZone 默认区域，默认为系统默认的时区
         */
        @JvmStatic
        @JvmOverloads
        fun zoneOf(zoneId: String, defaultZone: ZoneId = ZoneId.systemDefault()): ZoneId {
            return try {
                // SHORT_IDS lets abbreviations such as "EST" resolve. Any unknown or malformed id
                // silently yields defaultZone instead of throwing.
                ZoneId.of(zoneId, ZoneId.SHORT_IDS)
            } catch (e: Exception) {
                defaultZone
            }
        }

        /**
         * 使用给定的 [pattern] 将日期时间字符串 [date] 解析为 [ZonedDateTime] 对象。
         * 如果 [zoneId] 不为 `null`，则使用该时区进行解析，否则字符串中必须包含时区信息。
         *
         * @see [zoneOf]
         * @return 解析得到的 [ZonedDateTime] 对象。
         * @param date 日期时间字符串
         * @param pattern 日期时间格式
         * @param zoneId 解析使用的时区
         */
        @JvmStatic
        fun zonedDateParse(date: String, pattern: String, zoneId: ZoneId?): ZonedDateTime {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            // The default pattern carries no zone or offset, so parsing needs the override zone.
            // With a null zoneId the pattern and text must carry one, or parse throws
            // DateTimeParseException.
            return ZonedDateTime.parse(date, if (zoneId != null) formatter.withZone(zoneId) else formatter)
        }


        @JvmStatic
        fun zonedDateParse(date: Date, zoneId: ZoneId): ZonedDateTime = ZonedDateTime.ofInstant(date.toInstant(), zoneId)


        /**
         * localData carries no zone, so the same date can count as today in one zoneId and not in
         * another.
         */
        @JvmStatic
        fun isToday(localData: LocalDate, zoneId: ZoneId): Boolean = localData.isEqual(LocalDate.now(zoneId))


        /**
         * 使用给定的 [pattern] 和 [locale] 格式化给定的日期 [localDate] 并返回字符串。
         *
         * @return 返回使用 [pattern] 格式化的日期字符串。
         */
        @JvmStatic
        fun dateFormat(localDate: LocalDate,
                       pattern: String,
                       locale: Locale): String = DateTimeFormatter.ofPattern(pattern, locale).format(localDate)


        /**
         * 使用给定的 [pattern] 和 [locale] 格式化给定的 [date] 并返回字符串。
         *
         * @return 返回使用 [pattern] 格式化的日期字符串。
         */
        @JvmStatic
        fun dateFormat(date: ZonedDateTime,
                       pattern: String,
                       locale: Locale): String = DateTimeFormatter.ofPattern(pattern, locale).format(date)


        /**
         * 使用给定的 [pattern]、[zoneId] 和 [locale] 格式化给定的 [localDate] 并返回字符串。
         *
         * @return 返回使用 [pattern] 和 [zoneId] 格式化的日期字符串。
         */
        @JvmStatic
        fun dateFormat(localDate: LocalDateTime,
                       pattern: String,
                       zoneId: ZoneId,
                       locale: Locale): String = DateTimeFormatter.ofPattern(pattern, locale).withZone(zoneId).format(localDate)


        /**
         * 将给定的 [date] 转换为 [zoneId] 时区的 [ZonedDateTime] 对象，并使用给定的 [pattern] 和 [locale] 格式化并返回字符串。
         *
         * @return 返回使用 [pattern] 和 [zoneId] 格式化的包含时区的格式化字符串 。
         */
        @JvmStatic
        fun dateFormat(date: Date,
                       pattern: String,
                       zoneId: ZoneId,
                       locale: Locale): String {
            // time is already in zoneId, so the formatter zone only feeds zone letters in the
            // pattern and leaves the other fields unchanged.
            val time = ZonedDateTime.ofInstant(date.toInstant(), zoneId)
            return DateTimeFormatter.ofPattern(pattern, locale).withZone(zoneId).format(time)
        }


        /**
         * 使用给定的 [pattern] 和 [zoneId] 将 [date] 字符串解析为 [LocalDateTime] 对象。如果无法解析，则抛出
         * [java.time.format.DateTimeParseException]。
         *
         * @return 返回解析的 [LocalDateTime] 对象。
         */
        @JvmStatic
        fun dateParse(date: String,
                      pattern: String,
                      zoneId: ZoneId): LocalDateTime = LocalDateTime.parse(date, DateTimeFormatter.ofPattern(pattern).withZone(zoneId))

    }

    /**
     * 判断当前实例所指示的时间点是否在指定的 [other] 对象之后
     *
     * @param other 要比较的 [TPTimeFormatter] 对象
     * @return 如果当前实例的时间点在 [other] 之后，返回 `true`；否则返回 `false`
     */
    infix fun after(other: TPTimeFormatter): Boolean = date.isAfter(other.date)


    /**
     * 保持本地日期时间不变，将 [date] 的时区设置为 [zone]，返回当前实例
     */
    fun atZone(zone: ZoneId): TPTimeFormatter {
        // Keeps the wall-clock time and moves the instant: 10:00 at +08:00 becomes 10:00 UTC,
        // which is eight hours later. A local time that falls in a daylight-saving gap is pushed
        // forward by the length of the gap.
        date = date.toLocalDateTime().atZone(zone)
        return this
    }


    /**
     * 判断当前实例所指示的时间点是否在指定的 [other] 对象之前
     */
    infix fun before(other: TPTimeFormatter): Boolean = date.isBefore(other.date)

    /**
     * Positive when other is later than date, negative when earlier. The zones do not affect the
     * result, because only the instants are compared.
     */
    fun between(other: ZonedDateTime): Duration = Duration.between(date, other)


    /**
     * 将 [TPTimeFormatter] 对象格式化为指定格式的字符串。
     * @param pattern 用于格式化时间的字符串模式。
     * @param locale 用于格式化时间的区域设置。
     * @return 包含格式化后的时间字符串。
     * @sample
     * "yyyy-MM-dd HH:mm:ss"           // 2022-03-27 16:20:30
     * "EEEE, MMMM dd, yyyy HH:mm:ss"  // Sunday, March 27, 2022 16:20:30
     * "dd/MM/yyyy HH:mm:ss"           // 27/03/2022 16:20:30
     * @see [DateTimeFormatter]
     */
    @JvmOverloads
    fun format(pattern: String = TPTimeFormatter.FORMAT_PATTERN_DEFAULT,
               locale: Locale = TPTimeFormatter.getDefaultLocale()): String = DateTimeFormatter.ofPattern(pattern, locale).format(date)

    /**
     * 保持时间点不变，将 [date] 转换到指定的时区 [zone]。
     *
     * @param zone 要转换为的 [ZoneId] 实例。
     * @return 当前实例。
     */
    fun withZone(zone: ZoneId): TPTimeFormatter {
        // Keeps the instant and changes the wall-clock time: 10:00 at +08:00 becomes 02:00 UTC.
        date = date.withZoneSameInstant(zone)
        return this
    }

    /**
     * 获取日期所属的时区 [ZoneId]
     */
    val zoneId: ZoneId
        get() = date.zone


    /**
     * 检查此 [TPTimeFormatter] 实例的时间是否已经过去
     */
    fun isPast(): Boolean = date.isBefore(ZonedDateTime.now(zoneId))


    /**
     * 在 [date] 上加上 [amount] 个 [unit]，返回当前实例
     */
    fun plus(amount: Long, unit: TemporalUnit): TPTimeFormatter {
        // Date-based units keep the local time across daylight-saving changes, while time-based
        // units add exact elapsed time. Adding 1 DAYS and adding 24 HOURS can therefore differ by
        // an hour.
        date = date.plus(amount, unit)
        return   this
    }


    /**
     * 检查此 [TPTimeFormatter] 实例的时间是否是一天的开始
     */
    fun isStartOfDay(): Boolean  = date.toLocalTime() == LocalTime.MIN

    /**
     * 检查此 [TPTimeFormatter] 实例的日期是否是今天
     */
    fun isToday(): Boolean = date.toLocalDate().isEqual(LocalDate.now(zoneId))


    /**
     * 检查此 [TPTimeFormatter] 实例的日期是否与 [other] 参数的日期是同一天
     */
    infix fun sameDay(other: TPTimeFormatter): Boolean = this.date.toLocalDate().isEqual(other.date.toLocalDate())


    /**
     * 保持本地日期时间不变，将时区转换为 [zoneId]，并返回新的实例；[zoneId] 默认为 [date] 的时区。
     *
     * 与 [withZoneSameInstant] 不同的是，该函数只转换时区但不会改变本地时间的值。
     */
    fun withZoneSameLocal(zoneId: ZoneId = date.zone): TPTimeFormatter =
        of(date.withZoneSameLocal(zoneId))

    /**
     * 保持时间点不变，将时区转换为 [zoneId]，并返回新的实例；[zoneId] 默认为 [date] 的时区。
     */
    fun withZoneSameInstant(zoneId: ZoneId = date.zone): TPTimeFormatter =
        of(date.withZoneSameInstant(zoneId))


    /**
     * The calendar follows ISO rules, with Monday as the first day of the week, which may differ
     * from a Calendar built for a locale.
     */
    fun  toCalendar(): Calendar = GregorianCalendar.from(date)


    /**
     * Date holds milliseconds, so nanoseconds below a millisecond are dropped. An instant beyond
     * the range Date can hold throws IllegalArgumentException.
     */
    fun  toDate(): Date = Date.from( date.toInstant())


    fun     toInstant(): Instant = date.toInstant()


    fun toLocalDate(): LocalDate = date.toLocalDate()


    fun toLocalTime(): LocalTime = date.toLocalTime()

    fun toLocalDateTime(): LocalDateTime = date.toLocalDateTime()


    /**
     * 将当前实例的 [field] 字段设置为 [value]。
     *
     * @param field 时间字段的类型
     * @param value 时间字段的新值
     * @return 修改后的当前 [TPTimeFormatter] 实例。
     */
    fun with(field: TemporalField, value: Long): TPTimeFormatter {
        // Throws if ZonedDateTime does not support field or if value is outside the valid range of
        // that field.
        date = date.with(field, value)
        return  this
    }



    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [dayOfMonth] 指定的天
     */
    fun withDayOfMonth(dayOfMonth: Int): TPTimeFormatter {
        // Unlike withMonth, an invalid day such as 31 in April throws DateTimeException rather
        // than being clamped.
        date = date.withDayOfMonth(dayOfMonth)
        return  this
    }

    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [hour] 指定的小时
     */
    fun withHour(hour: Int): TPTimeFormatter {
        date = date.withHour(hour)
        return   this
    }



    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [minute] 指定的分钟
     */
    fun withMinute(minute: Int): TPTimeFormatter {
        date = date.withMinute(minute)
        return this
    }

    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [month] 指定的月份
     */
    fun withMonth(month: Int): TPTimeFormatter {
        // If the current day does not exist in the new month it is clamped, so January 31 with
        // month 2 gives February 28 or 29.
        date = date.withMonth(month)
        return this
    }
    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [nanoOfSecond] 指定的秒后的第多少纳秒
     */
    fun withNano(nanoOfSecond: Int): TPTimeFormatter {
        date = date.withNano(nanoOfSecond)
        return this
    }
    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [second] 指定的秒数
     */
    fun withSecond(second: Int): TPTimeFormatter {
        date = date.withSecond(second)
        return this
    }

    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [hour] 指定的小时，[minute] 指定的分钟，[second] 指定的秒数<br>
     * 并将纳秒值设置为 [nanoOfSecond]，默认为 0
     */
    fun withTime(hour: Int, minute: Int, second: Int, nanoOfSecond: Int = 0): TPTimeFormatter {
        // Each step checks its own range (hour 0 to 23, minute and second 0 to 59, nano 0 to
        // 999,999,999) and throws DateTimeException when a value is outside it.
        date = date.withHour(hour).withMinute(minute).withSecond(second).withNano(nanoOfSecond)
        return  this
    }

    /**
     * 将 [TPTimeFormatter] 中的时间设置为 [year] 指定的年份
     */
    fun withYear(year: Int): TPTimeFormatter {
        // February 29 becomes February 28 when the new year is not a leap year.
        date = date.withYear(year)
        return   this
    }

}
