/*
 * Typed, null-returning reads from a JSONObject, plus conversions between objects, JSONObject and
 * Map.
 */
package com.ctrip.ibu.framework.common.util

import com.ctrip.ibu.utility.extensions.toJson
import ctrip.android.flutter.utils.JSONUtils
import org.json.JSONObject

inline fun <reified T : Any> JSONObject.getOrNull(key: String): T? {
    // A missing key and a JSON null both give null. Otherwise the opt getter for T coerces the
    // value, so "12" read as Int gives 12. Any other type returns the raw value, and the cast
    // throws if it does not match.
    return if (has(key) && !isNull(key)) {
        when (T::class) {
            Int::class -> optInt(key)
            Long::class -> optLong(key)
            Boolean::class -> optBoolean(key)
            Double::class -> optDouble(key)
            String::class -> optString(key)
            else -> opt(key)
        } as T
    } else null
}

/**
 * receiver(Any)自身序列化到[JSONObject]
 */
fun Any.toJSONObject(): JSONObject {
    // Serializes with toJson and then parses the result, so JSON that is not an object throws.
    return JSONObject(toJson())
}

fun JSONObject.toMap(): Map<String, Any> {
    return JSONUtils.toMap(this)
}
