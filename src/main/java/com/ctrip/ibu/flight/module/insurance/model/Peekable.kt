/*
 * Gives one typed lookup over either an org.json JSONObject or a React Native ReadableMap. The
 * sealed interface wraps one of them, the two Peekable functions build that wrapper, and getOrNull
 * picks the getter that matches the requested type, returning null for an absent or null key.
 */
package com.ctrip.ibu.flight.module.insurance.model

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject

sealed interface Peekable {
  data class Json(
    val obj: JSONObject
  ) : Peekable

  data class Map(
    val obj: ReadableMap
  ) : Peekable
}

fun Peekable(obj: JSONObject): Peekable {
    return Peekable.Json(obj)
}

fun Peekable(obj: ReadableMap): Peekable {
    return Peekable.Map(obj)
}

/** Returns the value stored under [key], or null when the key is missing or holds null. */
inline fun <reified T> Peekable.getOrNull(key: String): T? {
  return when (this) {
    is Peekable.Json -> if (obj.has(key) && !obj.isNull(key)) {
      // The opt getters may coerce a compatible value such as a numeric string, and any unlisted
      // type falls back to opt with a checked cast that throws when the value is not a T.
      when (T::class) {
        Boolean::class -> obj.optBoolean(key) as T
        Int::class -> obj.optInt(key) as T
        Long::class -> obj.optLong(key) as T
        Double::class -> obj.optDouble(key) as T
        String::class -> obj.optString(key) as T
        else -> obj.opt(key) as T
      }
    } else {
      null
    }
    is Peekable.Map -> if (obj.hasKey(key) && !obj.isNull(key)) {
      // Unlike the JSON side, Long and any other unlisted type end in error, which throws
      // IllegalStateException.
      when (T::class) {
        ReadableArray::class -> obj.getArray(key) as T
        Boolean::class -> obj.getBoolean(key) as T
        Double::class -> obj.getDouble(key) as T
        Dynamic::class -> obj.getDynamic(key) as T
        Int::class -> obj.getInt(key) as T
        ReadableMap::class -> obj.getMap(key) as T
        String::class -> obj.getString(key) as T
        else -> error("Unsupported type ${T::class}")
      }
    } else {
      null
    }
  }
}
