/*
 * A delegated property that reads and writes one key in a CTKVStorage domain, computing the key
 * again on every get and set. Reads choose a typed getter from the declared class. Writes choose
 * the setter from the runtime type of the value, so both must agree for a value to round-trip.
 */
package com.ctrip.ibu.framework.common.util

import com.ctrip.ibu.utility.extensions.gson
import com.ctrip.ibu.utility.extensions.toJson
import com.google.gson.reflect.TypeToken
import ctrip.foundation.storage.CTKVStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class MmkvProperty<T : Any>(private val domain: String,
                            private val keyProducer: () -> String,
                            private val valueType: KClass<T>,
                            private val gsonTypeToken: TypeToken<T>) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val storage = CTKVStorage.getInstance()
        val key = keyProducer()
        // Doubles are stored as strings; other non-primitive types are stored as JSON
        return when {
            // A missing key reads as null, so the 0, 0L, 0f and false defaults passed below never
            // stand for absence.
            !storage.contains(domain, key) -> null
            valueType == Int::class -> storage.getInt(domain, key, 0)
            valueType == Long::class -> storage.getLong(domain, key, 0L)
            valueType == Float::class -> storage.getFloat(domain, key, 0f)
            valueType == Boolean::class -> storage.getBoolean(domain, key, false)
            // A string that does not parse gives null instead of throwing: "1.5" reads as 1.5, but
            // "abc" reads as null.
            valueType == Double::class -> storage.getString(domain, key, null)?.toDoubleOrNull()
            valueType == String::class -> storage.getString(domain, key, null)
            else -> storage.getString(domain, key, null)?.let { gson.fromJson<T>(it, gsonTypeToken.type) }
        } as? T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val storage = CTKVStorage.getInstance()
        val key = keyProducer()
        when {
            // Assigning null deletes the key, so the next read returns null through the contains
            // check.
            value == null -> storage.remove(domain, key)
            value is Int -> storage.setInt(domain, key, value)
            value is Long -> storage.setLong(domain, key, value)
            value is Float -> storage.setFloat(domain, key, value)
            value is Boolean -> storage.setBoolean(domain, key, value)
            // Storing the value as text keeps it in the same form that getValue parses back.
            value is Double -> storage.setString(domain, key, value.toString())
            value is String -> storage.setString(domain, key, value)
            else -> storage.setString(domain, key, value.toJson())
        }
    }
}
