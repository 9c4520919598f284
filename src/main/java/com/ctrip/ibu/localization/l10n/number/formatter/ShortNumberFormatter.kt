/*
 * Builds abbreviated number displays from Shark strings under one app id: each power of ten can
 * have a unit symbol, and one style key picks how the number and symbol are laid out.
 * sharkValueWithFactor reads a power's symbol and treats sentinel replies as unset,
 * adjustToMinumumFactor uses it to step down to the lowest power sharing that symbol, and
 * getShortNumberFormat maps the style key to a format pattern. No state is kept besides constant
 * lookup tables.
 */
package com.ctrip.ibu.localization.l10n.number.formatter

import android.text.TextUtils

import androidx.collection.ArrayMap

import com.ctrip.ibu.localization.Shark

object ShortNumberFormatter {

    private const val DEFAULT_INVALID_VALUE = "-1"

    private const val kSharkShortNumberFormat = "key.l10n.short.number.format"

    private const val kSharkShortNumberPrefix = "key.l10n.short.number.factor."

    private const val APPID = "6002"

    val kMaxShortNumberPower = 12

    private const val KEY_SHORT_NUMBER_FORMAT_SYMBOL_NUMBER = "SYMBOL_NUMBER"
    private const val KEY_SHORT_NUMBER_FORMAT_SYMBOL_SPACE_NUMBER = "SYMBOL_SPACE_NUMBER"
    private const val KEY_SHORT_NUMBER_FORMAT_NUMBER_SYMBOL = "NUMBER_SYMBOL"
    private const val KEY_SHORT_NUMBER_FORMAT_NUMBER_SPACE_SYMBOL = "NUMBER_SPACE_SYMBOL"

    /**
     * In every pattern %1$s takes the number and %2$s the symbol; the space variants use a
     * no-break space so the two stay together on one line.
     */
    private const val VALUE_NUMBER_SYMBOL = "%1\$s%2\$s"
    private const val VALUE_NUMBER_SPACE_SYMBOL = "%1\$s\u00a0%2\$s"
    private const val VALUE_SYMBOL_NUMBER = "%2\$s%1\$s"
    private const val VALUE_SYMBOL_SPACE_NUMBER = "%2\$s\u00a0%1\$s"

    private val SHORT_NUMBER_FORMATS = ArrayMap<String, String>().apply {
        put(KEY_SHORT_NUMBER_FORMAT_SYMBOL_NUMBER, VALUE_SYMBOL_NUMBER)
        put(KEY_SHORT_NUMBER_FORMAT_SYMBOL_SPACE_NUMBER, VALUE_SYMBOL_SPACE_NUMBER)
        put(KEY_SHORT_NUMBER_FORMAT_NUMBER_SYMBOL, VALUE_NUMBER_SYMBOL)
        put(KEY_SHORT_NUMBER_FORMAT_NUMBER_SPACE_SYMBOL, VALUE_NUMBER_SPACE_SYMBOL)
    }

    /**
     * 向下查找与 factor 使用相同缩写单位的最小幂次；超过最大幂次时返回最大幂次，找不到时返回 0
     */
    @JvmStatic
    fun adjustToMinumumFactor(factor: Int): Int {
        // Powers above 12 are capped without reading any configuration, so an unconfigured power
        // such as 15 still yields 12.
        if (factor > kMaxShortNumberPower) {
            return kMaxShortNumberPower
        }
        val oriText = sharkValueWithFactor(factor)
        if (TextUtils.isEmpty(oriText)) {
            return 0
        }

        // For example, if powers 5, 4 and 3 share a symbol and power 2 differs, the call with 5
        // returns 3; if every power down to 2 matches, or factor is 2 or less so the loop never
        // runs, the result is 0.
        for (i in factor -1 downTo 2) {
            val text = sharkValueWithFactor(i)
            if (!TextUtils.equals(text, oriText)) {
                return i + 1
            }
        }

        return 0
    }

    /**
     * 读取 Shark 配置的缩写格式，无效时回退为 NUMBER_SYMBOL 并记录日志
     */
    @JvmStatic
    fun getShortNumberFormat(): String? {
        val style = Shark.getStringWithAppid(
            APPID,
            kSharkShortNumberFormat
        )
        // A style with no entry in the table yields null here, which takes the fallback branch
        // below.
        var shortNumberFormat = SHORT_NUMBER_FORMATS[style]
        if (TextUtils.isEmpty(shortNumberFormat)) {
            shortNumberFormat =
                SHORT_NUMBER_FORMATS[KEY_SHORT_NUMBER_FORMAT_NUMBER_SYMBOL]
            Shark.getConfiguration().log.trace(
                "ibu.l10n.shark.short.number.format.error",
                null
            )
        }
        return shortNumberFormat
    }

    @JvmStatic
    fun sharkValueWithFactor(factor: Int): String? {
        // Factor 3 gives the key "key.l10n.short.number.factor.3".
        val key = "$kSharkShortNumberPrefix$factor"
        val result =
            Shark.getStringWithAppid(APPID, key)
        // An empty reply, the key echoed back, or "-1" all count as having no symbol for this
        // power.
        return if (TextUtils.isEmpty(result)
            || TextUtils.equals(key, result)
            || TextUtils.equals(result, DEFAULT_INVALID_VALUE)
        ) null else result
    }
}
