package com.eltatro.base.helper.pay

import ctrip.foundation.util.StringUtil

/**
 * Returns the value of the first `&`-separated entry of [paramString] that starts with [key],
 * or an empty string.
 */
fun getParamValue(paramString: String?, key: String?): String {
    var value = ""
    if (paramString.isNullOrBlank() || key.isNullOrBlank()) {
        return value
    }
    val params = paramString.split("&".toRegex()).toTypedArray()
    if (params.isNotEmpty()) {
        // This is a prefix match, so key "a" also matches "ab=1", and the first match wins.
        val result = params.firstOrNull { it.startsWith(key) }
        result?.let {
            value = StringUtil.getSplitTextWithinPosition(it, "=", 1)
        }
    }
    return value
}
