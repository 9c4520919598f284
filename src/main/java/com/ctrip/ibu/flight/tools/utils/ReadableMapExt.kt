/*
 * Typed read from a React Native ReadableMap that returns null for a missing or null key.
 * Otherwise the reified type picks the matching getter, and any type outside the listed ones
 * throws IllegalStateException.
 */
package com.ctrip.ibu.flight.tools.utils

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

inline fun <reified T> ReadableMap.getOrNull(key: String): T? {
    return if (hasKey(key) && !isNull(key)) {
        when (T::class) {
            Int::class -> getInt(key)
            Boolean::class -> getBoolean(key)
            Double::class -> getDouble(key)
            String::class -> getString(key)
            ReadableArray::class -> getArray(key)
            Dynamic::class -> getDynamic(key)
            ReadableMap::class -> getMap(key)
            else -> error("Unsupported type ${T::class}")
        } as T
    } else {
        null
    }
}
