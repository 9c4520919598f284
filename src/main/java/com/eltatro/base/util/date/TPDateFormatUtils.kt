package com.eltatro.base.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmOverloads

object TPDateFormatUtils {

    /**
     * @param date 时间
     * @param pattern 格式 如： yyyy-MM-dd
     * @param locale 本地设置 伦敦 如： Locale.UK
     */
    @JvmOverloads
    fun dateFormat(date: Date = Date(), pattern: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.UK, timeZone: TimeZone = TimeZone.getTimeZone("Europe/London")): String {
        // A new formatter per call keeps SimpleDateFormat's mutable state unshared.
        val formatter = SimpleDateFormat(pattern, locale)
        // Without an argument, output is in London time whatever the device's zone.
        formatter.timeZone = timeZone
        return formatter.format(date)
    }
}
