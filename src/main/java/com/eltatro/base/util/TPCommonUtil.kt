/*
 * Static helpers, exposed to Java through @JvmStatic, format milliseconds as a clock string, parse
 * an hour/minute duration into minutes, and read values from named CtripMobileConfigManager
 * categories. Each config reader follows one chain: fetch the category model, take its JSON, read
 * the key, and fall back to a default when any step yields nothing. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.eltatro.base.util

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlin.jvm.JvmStatic

object TPCommonUtil {

    /**
     * 毫秒时间 转"HH:MM:SS"（超出一天的部分舍去）
     */
    @JvmStatic
    fun getTimeHHMMSS(millisecond: Long): String {
        // Whole days are dropped first: 90061000 ms (25h 1m 1s) leaves 3661000 after the day
        // modulo, giving hour 1, minute 1, second 1 and "01:01:01".
        val hour = millisecond % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minute = millisecond % (60 * 60 * 1000) / (60 * 1000)
        val second = millisecond % (60 * 1000) / 1000

        val buffer: StringBuffer = StringBuffer()

        // Each field is zero-padded to two digits; after the day modulo the hour is at most 23 for
        // non-negative input.
        if (hour >= 10) {
            buffer.append("$hour:")
        } else if (0 <= hour && hour < 10) {
            buffer.append("0$hour:")
        }

        if (minute >= 10) {
            buffer.append("$minute:")
        } else if (0 <= minute && minute < 10) {
            buffer.append("0$minute:")
        }

        if (second >= 10) {
            buffer.append("$second")
        } else if (0 <= second && second < 10) {
            buffer.append("0$second")
        }

        return buffer.toString()
    }

    /**
     *
     * 计算时长
     * @param duration 例：1h20m；
     * @return 总分钟数，无法解析时为0
     */
    @JvmStatic
    fun getMinuteTime(duration: String?): Int {
        if (duration != null) {
            try {
                // "1h20m" splits into ["1", "20", ""] for 1*60+20 = 80; "45m" splits into ["45",
                // ""] for 45, and "2h" into ["2", ""] for 120. Any other shape returns 0.
                val mDurations = duration.split("h", "m")
                when (mDurations.size) {
                    2 -> return if (duration.contains("h")) mDurations[0].trim().toInt() * 60 else mDurations[0].trim().toInt()
                    3 -> return mDurations[0].trim().toInt() * 60 + mDurations[1].trim().toInt()
                }
            } catch (e: Exception) {
                // Non-integer parts such as "1.5h" throw NumberFormatException, and the method
                // falls through to return 0.
                e.printStackTrace()
            }
        }
        return 0
    }

    /**
     * 获取配置开关-boolean
     */
    @JvmStatic
    fun getAppConfigBool(configKey: String, defaultValue: Boolean): Boolean {
        val appConfigsModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs")
        val jsonObject = appConfigsModel?.configJSON()
        // optBoolean covers a missing key, while the elvis covers a missing category model or
        // JSON.
        return jsonObject?.optBoolean(configKey, defaultValue) ?: defaultValue
    }

    /**
     * 获取NativeToRN开关-boolean
     */
    @JvmStatic
    fun getNative2RNSwitchBool(configKey: String, defaultValue: Boolean): Boolean {
        val appConfigsModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory("Ntive2RNSwitch")
        val jsonObject = appConfigsModel?.configJSON()
        return jsonObject?.optBoolean(configKey, defaultValue) ?: defaultValue
    }


    /**
     * 获取配置名称：PreSalePeriod
     * 响应值：
     * DefaultPreSalePeriod`Int`预售期默认值
     *
     * 兜底300
     */
    @JvmStatic
    fun getPreSalePeriod(): Int {
        val config =
                CtripMobileConfigManager.getMobileConfigModelByCategory("PreSalePeriod")
        // The 300 fallback applies both when the key is absent and when the category model or its
        // JSON is missing.
        return config?.configJSON()?.optInt("DefaultPreSalePeriod", 300) ?: 300
    }
}
