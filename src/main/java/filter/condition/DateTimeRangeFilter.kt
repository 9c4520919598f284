/*
 * Decides whether the current moment in the Asia/Shanghai zone lies within an optional start and
 * end window, acting as a LogoConstraint. The companion's createRange turns two strings into
 * ZonedDateTime bounds. Any string that fits neither accepted form becomes a null bound, which
 * isSatisfied treats as open on that side.
 */
package filter.condition

import com.eltatro.base.component.applogo.core.LogoConstraint

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * 基于固定时间段的过滤器
 * @description 在指定的固定时间范围内显示LOGO，使用东八时区（北京时间）
 * @param startTime 开始时间（包含当前时间）
 * @param endTime 结束时间（包含当前时间）
 */
class DateTimeRangeFilter(
    private val startTime: ZonedDateTime? = null,
    private val endTime: ZonedDateTime? = null
) : LogoConstraint {

    companion object Factory {
        /**
         * 创建时间段过滤器（便捷方法）
         * @param startDateTime 开始时间字符串，格式：yyyy-MM-dd HH:mm:ss（北京时间）
         * @param endDateTime 结束时间字符串，格式：yyyy-MM-dd HH:mm:ss（北京时间）
         * @return 时间段过滤器
         */
        fun createRange(startDateTime: String, endDateTime: String): DateTimeRangeFilter {
            val start = parseDateTime(startDateTime)
            val end = parseDateTime(endDateTime)
            return DateTimeRangeFilter(start, end)
        }

        /**
         * 解析时间字符串为ZonedDateTime（北京时间）
         */
        private fun parseDateTime(dateTimeStr: String): ZonedDateTime? {
            // Strings that carry their own offset or zone keep it; only plain strings reach the
            // fallback and are read as Shanghai time.
            return try {
                // 尝试解析ISO 8601格式
                ZonedDateTime.parse(dateTimeStr)
            } catch (e: DateTimeParseException) {
                try {
                    // 尝试解析自定义格式，假设为北京时间
                    val localDateTime = LocalDateTime.parse(
                        dateTimeStr,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    )
                    ZonedDateTime.of(localDateTime, getZone())
                } catch (e: DateTimeParseException) {
                    // A string in neither format yields null instead of throwing, which leaves
                    // that side of the range unbounded.
                    null
                }
            }
        }

        /**
         * 获取东八时区
         */
        private val shanghaiZone: ZoneId = ZoneId.of("Asia/Shanghai")
        fun getZone() = shanghaiZone
    }

    override fun isSatisfied(): Boolean {
        // The >= and <= operators use ZonedDateTime.compareTo, which orders by instant first, so
        // bounds parsed with another offset still compare correctly against now.
        val now = ZonedDateTime.now(shanghaiZone)

        // 检查是否晚于开始时间
        val afterStart = startTime?.let { now >= it } ?: true

        // 检查是否早于结束时间
        val beforeEnd = endTime?.let { now <= it } ?: true

        // Both ends are inclusive, so a now equal to startTime or endTime still satisfies the
        // filter.
        return afterStart && beforeEnd
    }
}
