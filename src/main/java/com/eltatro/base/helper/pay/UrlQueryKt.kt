package com.eltatro.base.helper.pay

import ctrip.foundation.util.StringUtil

/**
 * Returns the value of the first `&`-separated entry of [paramString] that starts with [key],
 * or an empty string. Entries are only searched when there are more than two of them.
 */
fun getParamValue(paramString: String?, key: String?): String {
    var value = ""
    if (paramString.isNullOrBlank() || key.isNullOrBlank()) {
        return value
    }
    val params = paramString.split("&".toRegex()).toTypedArray()
    // Entries are searched only when there are three or more of them.
    if (params.size > 2) {
        // This is a prefix match, so key "a" also matches "ab=1", and the first match wins.
        val result = params.firstOrNull { it.startsWith(key) }
        result?.let {
            value = StringUtil.getSplitTextWithinPosition(it, "=", 1)
        }
    }
    return value
}
