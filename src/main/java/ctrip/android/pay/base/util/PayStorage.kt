/*
 * Wraps PayStorageHolder.storage with null checks: writes are silently dropped for a null key or
 * value, and reads use an empty key in place of a null one.
 */
package ctrip.android.pay.base.util

import app.cache.PayStorageHolder

object PayStorage {

    fun putInt(domain: String, key: String?, value: Int?) {
        if (value == null || key == null) return
        PayStorageHolder.storage.setInt(domain, key, value)
    }

    fun getInt2(domain: String, key: String?, def: Int): Int =
        PayStorageHolder.storage.getInt(domain, key ?: "", def)

    fun putString(domain: String, key: String?, value: String?) {
        // Blank also counts as missing, so an empty value never overwrites what is stored.
        if (value.isNullOrBlank() || key.isNullOrBlank()) return
        PayStorageHolder.storage.setString(domain, key, value)
    }

    fun getString2(domain: String, key: String?, def: String?): String =
        PayStorageHolder.storage.getString(domain, key ?: "", def)
}
