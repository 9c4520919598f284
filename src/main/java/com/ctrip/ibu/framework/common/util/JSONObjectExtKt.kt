/*
 * Extension helpers for org.json JSONObject: typed nullable reads of one field, plus conversion of
 * any object into a JSONObject and of a JSONObject into a map.
 */
package com.ctrip.ibu.framework.common.util

import com.ctrip.ibu.utility.extensions.toJson
import ctrip.android.flutter.utils.JSONUtils
import org.json.JSONObject

inline fun <reified T : Any?> JSONObject.getOrNull(key: String): T? {
    // An absent key and an explicit JSON null both return null, not the opt defaults.
    if (has(key) && !isNull(key)) {
        return when (T::class) {
            Int::class -> optInt(key)
            Long::class -> optLong(key)
            Boolean::class -> optBoolean(key)
            Double::class -> optDouble(key)
            String::class -> optString(key)
            else -> opt(key)
        } as T
    }

    return null
}

fun Any.toJSONObject() = JSONObject(toJson())

fun JSONObject.toMap(): Map<String, Any> = JSONUtils.toMap(this)
