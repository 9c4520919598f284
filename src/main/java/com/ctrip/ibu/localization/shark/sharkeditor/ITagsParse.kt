/*
 * Extracts translation entries from strings that wrap text in <i> tags carrying data-key and
 * data-appid attributes. parseAllKeysZeroWidth walks the string recursively through
 * parseNestedITags: findStartITag locates an opening tag, parseTagAttributes reads its attributes,
 * findMatchingEndTag finds the balancing </i>, and extractPureText strips the inner tags from the
 * enclosed text. Each tag with both attributes yields an EditKeyStore stamped with the current
 * locale. parseKey reads a single tag with simpler regexes, and isEditKeyStoreList checks whether
 * a view tag holds such entries.
 */
package com.ctrip.ibu.localization.shark.sharkeditor

import android.text.TextUtils
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.regex.Pattern

object ITagsParse {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 提取纯文本（过滤所有 i 标签）
     */
    private fun extractPureText(content: String): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(content), this, changeQuickRedirect, false, 16347,
            arrayOf<Class<*>>(String::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // Removes opening tags that have whitespace after the i, plus every </i>. For example, "<i
        // data-key='a'>Hi <i x='1'>there</i></i>" becomes "Hi there". A bare "<i>" stays, because
        // the regex requires whitespace.
        return content.replace(Regex("<i\\s+[^>]*>"), "")
            .replace("</i>", "")
            .trim()
    }

    /**
     * 找到匹配的结束标签（处理嵌套标签）
     */
    private fun findMatchingEndTag(html: String, startIndex: Int): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(html, startIndex), this, changeQuickRedirect, false, 16350,
            arrayOf<Class<*>>(String::class.java, Int::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // count tracks open tags. startIndex must point at the opening tag so that the first step
        // raises count to 1. For "<i a>x<i b>y</i></i>", the first </i> drops count to 1, and the
        // index of the second is returned.
        var count = 0
        var i = startIndex

        while (i < html.length) {
            // Any "<i" counts as an opener here, including a bare "<i>".
            if (html.startsWith("<i", i)) {
                count++
                i += 2
            } else if (html.startsWith("</i>", i)) {
                count--
                if (count == 0) return i
                i += 4
            } else {
                i++
            }
        }
        // Reached when the tags never balance, for example an opener with no closing tag.
        return -1
    }

    /**
     * 查找起始标签
     */
    private fun findStartITag(html: String): Pair<Int, String>? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(html), this, changeQuickRedirect, false, 16348,
            arrayOf<Class<*>>(String::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Pair<Int, String>?
        }
        // Only the first match is returned, as its start index paired with the full tag text.
        val pattern = Pattern.compile("<i\\s+[^>]*>")
        val matcher = pattern.matcher(html)
        return if (matcher.find()) matcher.start() to matcher.group() else null
    }

    /**
     * 递归解析嵌套标签
     */
    private fun parseNestedITags(html: String, result: MutableList<EditKeyStore>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(html, result), this, changeQuickRedirect, false, 16346,
                arrayOf<Class<*>>(String::class.java, List::class.java)
            ).isSupported
        ) return
        if (TextUtils.isEmpty(html)) return
        val (startIndex, startTag) = findStartITag(html) ?: return
        val attrs = parseTagAttributes(startTag)
        val key = attrs["data-key"]
        val appId = attrs["data-appid"]

        // The search starts at the opener itself so that the opener is counted.
        val endIndex = findMatchingEndTag(html, startIndex)
        // An unbalanced tag also stops the scan of all text after it.
        if (endIndex == -1) return
        // The text between the opener and its matching </i>, which may still contain nested tags.
        val content = html.substring(startIndex + startTag.length, endIndex)
        // A tag missing either attribute adds no entry, but its content is still searched.
        if (!key.isNullOrEmpty() && !appId.isNullOrEmpty()) {
            val pureValue = extractPureText(content)
            val appId = appId!!
            val key = key!!
            val locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
            result.add(EditKeyStore(appId,key,pureValue, locale,true))
        }
        // Recurse into the tag's content, then into the text after the four-character </i>, so an
        // outer entry comes before its inner ones. For "<i data-key='a' data-appid='x'>A<i
        // data-key='b' data-appid='x'>B</i></i>", the results are a="AB" and then b="B".
        parseNestedITags(content, result)
        parseNestedITags(html.substring(endIndex + 4), result)
    }

    private fun parseTagAttributes(tagContent: String): MutableMap<String, String> {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(tagContent), this, changeQuickRedirect, false, 16349,
            arrayOf<Class<*>>(String::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as MutableMap<String, String>
        }
        // Each value is the run of non-quote characters after the opening quote of either kind. A
        // missing attribute is absent from the map rather than stored as empty.
        val attributes = mutableMapOf<String, String>()
        Pattern.compile("data-key=['\"]([^'\"]*)['\"]").matcher(tagContent).let {
            if (it.find()) attributes["data-key"] = it.group(1)
        }
        Pattern.compile("data-appid=['\"]([^'\"]*)['\"]").matcher(tagContent).let {
            if (it.find()) attributes["data-appid"] = it.group(1)
        }
        return attributes
    }

    fun isEditKeyStoreList(tag: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf(tag), this, changeQuickRedirect, false, 16343,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Null, empty lists and lists with any element that is not an EditKeyStore all give false.
        if (tag is List<*> && tag.isNotEmpty()) {
            if (tag.all { it is EditKeyStore }) {
                return true
            }
        }
        return false
    }

    fun parseAllKeysZeroWidth(value: String): List<EditKeyStore> {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(value), this, changeQuickRedirect, false, 16345,
            arrayOf<Class<*>>(String::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as MutableList<EditKeyStore>
        }
        val results = mutableListOf<EditKeyStore>()
        // Empty input returns an empty list without any parsing.
        if (TextUtils.isEmpty(value)) return results
        parseNestedITags(value, results)
        return results
    }

    /**
     * 解析字符串里面的key 只支持一层嵌套
     */
    fun parseKey(value: String): EditKeyStore? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(value), this, changeQuickRedirect, false, 16344,
            arrayOf<Class<*>>(String::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as EditKeyStore?
        }
        if (SharkEditor.isValueEditKeyStore(value)) {
            // Greedy and ending in a quote followed by a space, so the match runs to the last
            // quote-space pair in the string. For "<i data-key='k1' data-appid='a1'>Hi</i>",
            // stripping and trimming gives "k1". When nothing matches, the key is "".
            val keyRegex = "data-key='.*' "
            val keyPattern = Pattern.compile(keyRegex)
            val keyMatcher = keyPattern.matcher(value)
            val key = if (keyMatcher.find()) {
                val keyStr = keyMatcher.group()
                keyStr.replace("data-key=", "").replace("'", "").trim()
            } else {
                ""
            }
            // The value regex is greedy. For "<i data-key='k1' data-appid='a1'>Hi</i>", the id match
            // stops at the closing quote of the id, giving "a1", and the value match runs from the
            // first '>' to the last '<', giving "Hi".
            val idRegex = "data-appid='[^']*'"
            val idPattern = Pattern.compile(idRegex)
            val idMatcher = idPattern.matcher(value)
            val id = if (idMatcher.find()) {
                val idStr = idMatcher.group()
                idStr.replace("data-appid=", "").replace("'", "")
            } else {
                ""
            }
            val valueRegex = ">.*<"
            val valuePattern = Pattern.compile(valueRegex)
            val valueMatcher = valuePattern.matcher(value)
            val valueString = if (valueMatcher.find()) {
                val valueStr = valueMatcher.group()
                // Every '<' and '>' inside the match is removed, including those of any inner
                // markup.
                valueStr.replace(">", "").replace("<", "")
            } else {
                ""
            }
            val locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale()
            // Unlike parseNestedITags, an entry is returned even when the key or the id came out
            // empty.
            return EditKeyStore(id, key, valueString, locale, true)
        }
        return null
    }

}
