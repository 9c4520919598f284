/*
 * Keeps one ThemeEvent per locale as JSON in key-value storage under the "tripgenie" domain, so a
 * theme check can restore the last known event before the preferences request returns. get and set
 * take the same Mutex and then run on Dispatchers.Default, so reads and writes for all locales are
 * serialized. Setting null deletes the key instead of storing anything.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.google.gson.reflect.TypeToken
import com.ctrip.ibu.utility.extensions.gson
import com.ctrip.ibu.utility.extensions.toJson
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TripGenieThemeEventCache {

    private const val DOMAIN = "tripgenie"

    /**
     * Fetched from CTKVStorage on each access rather than held in a field.
     */
    private val kv: CTKVStorage get() = CTKVStorage.getInstance()

    private val lock = Mutex()

    private fun keyOf(locale: String) = "key-theme-event-${locale}"

    suspend fun get(locale: String): ThemeEvent? = lock.withLock {
        withContext(Dispatchers.Default) {
            val key = keyOf(locale)
            val json = kv.getString(DOMAIN, key, "")
            // Malformed or missing cache entries are treated as absent
            runCatching {
                // A missing key or unparsable JSON gives null here instead of throwing.
                gson.fromJson<ThemeEvent>(json, object : TypeToken<ThemeEvent>() {}.type)
            }.getOrNull()
        }
    }

    suspend fun set(locale: String, value: ThemeEvent?): Unit = lock.withLock {
        withContext(Dispatchers.Default) {
            val key = keyOf(locale)
            if (value != null) {
                val value = value.toJson()
                kv.setString(DOMAIN, key, value)
            } else {
                kv.remove(DOMAIN, key)
            }
        }
    }
}
