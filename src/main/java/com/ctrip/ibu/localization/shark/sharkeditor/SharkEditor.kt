/*
 * Acts as a shark filter: while floatViewOpen is true, it rewrites each request's rawValue with
 * zero-width markers carrying the app id and key, and it records each new key in valuesMap under
 * an increasing numeric id. As a locale listener, it clears that map whenever the language
 * changes. The remaining helpers work with a "#{id}" suffix: they append it, detect it, strip it,
 * and resolve it back to the stored EditKeyStore. All state lives in mutable properties of this
 * singleton object and is shared by every caller.
 */
package com.ctrip.ibu.localization.shark.sharkeditor

import android.text.TextUtils
import com.ctrip.ibu.localization.shark.SharkFilter
import com.ctrip.ibu.localization.shark.SharkFilterManager
import com.ctrip.ibu.localization.site.ILocaleService
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.LogcatUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

object SharkEditor : SharkFilter, ILocaleService.LocaleChangeListener {

    private const val SHARK_EDIT = "sharkEdit"

    /**
     * 是否启用插件翻译，默认false
     */
    var enable = false
    /**
     * 是否是全局翻译
     */
    var findAllMode = false

    /**
     * execute only changes values while this flag is true.
     */
    var floatViewOpen = false

    /**
     * Keys are decimal id strings produced from bindIdCount.
     */
    var valuesMap = ConcurrentHashMap<String, EditKeyStore>()

    /**
     * 用于绑定shark词与对应id
     * 从0开始计数，一直递增
     */
    var bindIdCount = AtomicInteger(0)

    /**
     * 浮窗开启时，为未绑定的sharkKey分配ID并存储，
     * 并将rawValue替换为带零宽标识的值
     */
    override fun execute(request: SharkFilterManager.SharkRequest) {
        if (floatViewOpen) {
            var eKeyStore = EditKeyStore(request.model.appId, request.model.key,
                request.rawValue, request.model.locale, false)
            // Entries are deduplicated by key alone, so a repeated key keeps its first stored
            // entry. rawValue is still rewritten from the current request every time.
            if (getIdBySharkKey(request.model.key) == null) {
                val id = bindIdCount.incrementAndGet()
                valuesMap[id.toString()] = eKeyStore
            }
            request.rawValue = getValueWithZeroWidthCharacters(eKeyStore)
        }
    }

    /**
     * 根据sharkKey反查Id
     */
    fun getIdBySharkKey(key: String): String? {
        // A linear scan over the map that returns the first id whose entry has this key.
        for ((id, value) in valuesMap) {
            if(value.sharkKey == key){
                return id
            }
        }
        return null
    }

    /**
     * 从带#{id}后缀的值中解析id，返回对应的EditKeyStore
     */
    fun getIdFromUniqueValue(value: String): EditKeyStore? {
        var result: EditKeyStore? = null
        if (TextUtils.isEmpty(value) || !value.contains("#")) {
            return null
        }
        // For "Hi#{12}" the first match is "#{12}" and the digit step below extracts "12". Only
        // the first suffix in the value is used.
        val regex = "#\\{(\\d)+\\}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(value)
        //获取#{id}部分
        if (matcher.find()) {
            val regexId = matcher.group()
            //获取#{id}中的id值
            val pattern2 = Pattern.compile("(\\d)+")
            val matcher2 = pattern2.matcher(regexId)
            if (matcher2.find()) {
                val id = matcher2.group()
                if (valuesMap.containsKey(id)) {
                    result = valuesMap[id]
                } else {
                    LogcatUtil.e(SHARK_EDIT, "getKeyStore error: (id:$id, value:$value) not found")
                }
            } else {
                LogcatUtil.e(SHARK_EDIT, "getKeyStore error: regex not match $value")
            }
        } else {
            LogcatUtil.e(SHARK_EDIT, "regex not found: $value")
        }
        return result
    }


    /**
     * 获取没有唯一后缀的sharkValue
     */
    fun getTextWithoutBindID(value: String): String? {
        var result: String? = value
        if (TextUtils.isEmpty(value) || !value.contains("#")) {
            return value
        }
        val regex = "#\\{(\\d)+\\}"
        // Every suffix is removed, so "A#{1}B#{2}" becomes "AB".
        result = Pattern.compile(regex).matcher(value).replaceAll("")
        return result
    }

    /**
     * 在值后追加#{id}作为唯一值
     */
    fun getUniqueValue(value: String?, id: String): String {
        // A null value is rendered by the string template as "null", giving "null#{3}".
        return "$value#{$id}"
    }


    /**
     * 注入编辑态标识符
     * @param keyStore EditKeyStore中存储的有对应shark词的sharkKey、appid
     * @return 返回已注入标识符的shark词
     */
    fun getValueWithZeroWidthCharacters(keyStore: EditKeyStore): String {
        return ZeroWidthEncoder.encodePluginTranslate(keyStore.sharkValue, keyStore.appid, keyStore.sharkKey)
    }

    fun isTextWithUid(value: String): Boolean {
        val regex = "#\\{(\\d)+\\}"
        // The suffix may appear anywhere in the text, not only at its end.
        return Pattern.compile(regex).matcher(value).find()
    }

    /**
     * Checks only the prefix and the presence of attribute names; the markup itself is not parsed.
     */
    fun isValueEditKeyStore(value: String): Boolean {
        return !TextUtils.isEmpty(value)
            && value.startsWith("<i ")
            && value.contains("data-key")
            && value.contains("data-appid")
    }

    // 语言切换时清除valuesMap的映射数据
    override fun onLocaleChange(locale: IBULocale?) {
        // bindIdCount is not reset here, so ids keep increasing across locale changes.
        valuesMap.clear()
    }
}
