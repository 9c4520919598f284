/*
 * Builds a localized network-error message by turning a language tag into an Android string
 * resource name, and joins a map into a key=value query string. Resource lookups return "" when
 * the context is null or the name is not found.
 */
package ctrip.android.view.slideviewlib.util

import android.content.Context

import kotlin.jvm.JvmStatic

/**
 * description: 字符串工具类
 */
internal object ISStringUtil {

    @JvmStatic
    fun getNetworkErrorMsg(context: Context?, language: String?): String {
        val enErrMsg = getStringByResName(context, "net_err_en_XX")

        if (language.isNullOrEmpty()) {
            return enErrMsg
        }

        // Any tag starting with "en" or "ar" uses the fixed _XX resource, so "en-GB" never looks
        // up net_err_en_GB.
        if (language.startsWith("en", ignoreCase = true)) {
            return getStringByResName(context, "net_err_en_XX")
        }

        if (language.startsWith("ar", ignoreCase = true)) {
            return getStringByResName(context, "net_err_ar_XX")
        }

        // For example, "zh-CN" looks up net_err_zh_CN; a missing or blank string falls back to the
        // English text.
        val errMsg = getStringByResName(context, "net_err_${language.replace("-", "_")}")
        if (errMsg.isNotBlank()) {
            return errMsg
        }

        return enErrMsg
    }

    @JvmStatic
    fun mapToUrlParams(map: Map<String, Any?>?): String {
        if (map.isNullOrEmpty()) {
            return ""
        }

        val builder = StringBuilder()
        // Null values are dropped and nothing is URL-encoded, so {a=1, b=null, c=x} gives
        // "a=1&c=x".
        map.forEach { (key, value) ->
            if (value != null) {
                builder.append("$key=$value").append("&")
            }
        }
        if (builder.endsWith("&")) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    private fun getStringByResName(context: Context?, resName: String): String {
        if (context == null) {
            return ""
        }

        val resId = context.resources.getIdentifier(resName, "string", context.packageName)
        return if (resId != 0) context.getString(resId) else ""
    }
}
