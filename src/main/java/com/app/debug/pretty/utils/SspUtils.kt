/*
 * Keeps debug settings as strings and booleans in one private SharedPreferences file, and saves
 * each write in the background with apply. A recent-search list is stored as a single comma-joined
 * string, newest first, with at most ten entries. For each product, a local RN address and a usage
 * flag are stored under keys made from a prefix plus the product code. When the product code is
 * null, writes are skipped and reads return the default.
 */
package com.app.debug.pretty.utils

import android.content.Context
import android.text.TextUtils
import ctrip.foundation.FoundationContextHolder

object SspUtils {
    private val sp = FoundationContextHolder.context.getSharedPreferences(
        "ZTPrettyDebug",
        Context.MODE_PRIVATE
    )

    /**
     * Passing a null value removes the key; get then returns null.
     */
    fun put(key: String, value: String?) {
        sp.edit().let {
            it.putString(key, value)
            it.apply()
        }
    }

    fun get(key: String): String? {
        return sp.getString(key, null)
    }

    fun putBool(key: String, value: Boolean) {
        sp.edit().let {
            it.putBoolean(key, value)
            it.apply()
        }
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return sp.getBoolean(key, defaultValue)
    }

    /**
     * Null or empty input returns false and writes nothing. A duplicate is left where it is and
     * not moved to the front, but the list is still written back. With ten stored entries, a new
     * value makes eleven at index 0, so the oldest entry is dropped. A value that contains a comma
     * comes back as several entries on the next read.
     */
    fun addSuggest(value: String?): Boolean {
        if (TextUtils.isEmpty(value)) return false
        val suggestList = getSuggestList()
        if (!suggestList.contains(value)) {
            suggestList.add(0, value!!)
        }
        if (suggestList.size > 10) {
            suggestList.removeLastOrNull()
        }
        put("common_search_suggest", suggestList.joinToString(","))
        return true
    }

    /**
     * Each call builds a new list, so a caller's changes are not saved unless they are written
     * back through put.
     */
    fun getSuggestList(): MutableList<String> {
        val suggest = get("common_search_suggest")
        return if (suggest.isNullOrEmpty()) {
            arrayListOf()
        } else {
            suggest.split(",").toMutableList()
        }
    }

    private const val LOCALRN_IP_PREFIX = "localrn_ip_prefix_"
    fun setLocalRNIp(productCode: String?, ipAddress: String?) {
        if (productCode == null) return
        put("$LOCALRN_IP_PREFIX$productCode", ipAddress)
    }

    fun getLocalRnIp(productCode: String?, defaultValue: String? = null): String? {
        if (productCode == null) return defaultValue
        return get("$LOCALRN_IP_PREFIX$productCode") ?: defaultValue
    }


    private const val LOCALRN_USE_PREFIX = "localrn_use_prefix_"
    fun setLocalRnUse(productCode: String?, isUse: Boolean) {
        if (productCode == null) return
        putBool("$LOCALRN_USE_PREFIX$productCode", isUse)
    }

    fun isLocalRnUse(productCode: String?): Boolean {
        if (productCode == null) return false
        return getBool("$LOCALRN_USE_PREFIX$productCode", false)
    }
}
