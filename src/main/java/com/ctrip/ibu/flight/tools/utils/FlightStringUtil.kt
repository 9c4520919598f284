/*
 * String helpers for flight screens: concatenation, a culture code for the current locale,
 * null-aware comparison, splitting an HTML-like string into LabelInfo items, and keyword
 * highlighting. Label parsing first runs getAllNotices, which cuts the input into pieces that each
 * end in a closing anchor tag. It then reads each piece's title, attributes and content through
 * extension functions. The helpers keep no state between calls.
 */
package com.ctrip.ibu.flight.tools.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import com.ctrip.ibu.flight.business.model.LabelInfo
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.getLabelContent
import com.ctrip.ibu.flight.tools.extensions.getLabelParam
import com.ctrip.ibu.flight.tools.extensions.getNoticeTitle
import java.util.Locale
import java.util.regex.Pattern

object FlightStringUtil {

    @JvmStatic
    fun appendString(vararg start: Any): String {
        return appendString(start.asList())
    }

    /**
     * Appends each element's string form in order, and an empty list yields an empty string; a
     * null element is appended as the text null by StringBuilder.
     */
    private fun appendString(strList: List<*>): String {
        if (strList.isNotEmpty()) {
            val sb = StringBuilder()
            strList.forEach { s ->
                sb.append(s)
            }
            return sb.toString()
        }
        return ""
    }

    /**
     * 获取当前语言对应的语言参数
     */
    @JvmStatic
    val flightCulture: String
        get() {
            val currentLocate = FlightLanguageUtil.getCurrentLocale() ?: return "en_us"

            // Only the listed locale strings map to a code, so something like en_GB falls back to
            // en_us, as does a null locale.
            return when (currentLocate) {
                "en_US" -> "en_us"
                "en_SG" -> "en_sg"
                "zh_HK" -> "zh_hk"
                "ja_JP" -> "ja_jp"
                "fr_FR" -> "fr_fr"
                "es_ES" -> "es_es"
                "ru_RU" -> "ru_ru"
                "de_DE" -> "de_de"
                "ko_KR" -> "ko_kr"
                else -> "en_us"
            }
        }

    /**
     * 判断字符串是否相等
     */
    @JvmStatic
    fun isStringEquals(s1: String?, s2: String?, ignoreCse: Boolean): Boolean {
        // Two nulls count as equal, while a null against a non-null string does not, whatever
        // ignoreCse is.
        return if (s1 == null) {
            s2 == null
        } else {
            if (ignoreCse) s1.equals(s2, true) else s1 == s2
        }
    }

    @JvmStatic
    fun convertUrl2LabelInfo(url: String): java.util.ArrayList<LabelInfo> {
        val labels = ArrayList<LabelInfo>()
        val notices = getAllNotices(url)
        notices.forEach { notice ->
            val label = LabelInfo().apply {
                this.notice = notice.getNoticeTitle()
                href = notice.getLabelParam("href")
                target = notice.getLabelParam("target")
                content = notice.getLabelContent()
                // openType is compared case-insensitively, so both inApp and INAPP set
                // isOpenInApp.
                isOpenInApp = "inApp".equals(notice.getLabelParam("openType"), true)
            }
            labels.add(label)
        }
        return labels
    }

    private fun getAllNotices(url: String, mark: String = "a"): java.util.ArrayList<String> {
        val cell = "</$mark>"
        val list = ArrayList<String>()
        // The lazy .*? stops each match at the first closing tag, so "x</a>y</a>" yields "x</a>"
        // and "y</a>"; because . does not match line terminators by default, a piece containing a
        // newline is not captured whole.
        val pattern = "${".*?"}$cell"
        val p = Pattern.compile(pattern)
        val m = p.matcher(url)
        while (m.find()) {
            list.add(m.group(0))
        }
        // Input with no closing tag at all comes back as a single piece.
        if (list.isEmpty()) {
            list.add(url)
        } else {
            // Text after the last closing tag is kept as a final piece, so "x</a>tail" gives
            // "x</a>" and "tail".
            if (!url.endsWith(cell)) {
                val index = url.lastIndexOf(cell)
                val endCellStr = url.substring(index + cell.length)
                list.add(endCellStr)
            }
        }

        return list
    }

    fun getSpannableString(context: Context, content: String?, keyword: String?, @ColorRes color: Int): SpannableString? {
        if (content == null) {
            return null
        }
        var spannableString: SpannableString? = SpannableString(content)
        if (keyword.isNullOrBlank()) {
            return spannableString
        }
        // Matching runs on lowercased copies, but the offsets are applied to the original content,
        // and only the first occurrence gets highlighted.
        val upperCaseContent = content.lowercase(Locale.US)
        val upperCaseKey = keyword!!.lowercase(Locale.US)
        val startIndex = upperCaseContent.indexOf(upperCaseKey)
        val endIndex = startIndex + keyword!!.length
        // The bounds check covers lowercasing that changes string length, which could push
        // endIndex past the end of content.
        if (startIndex >= 0 && endIndex <= content.length) {
            spannableString?.setSpan(ForegroundColorSpan(color.color(context)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
