/*
 * Keeps debug settings in one private SharedPreferences file, opened when the object is first
 * used. Plain string and boolean accessors sit under three features: a per-product IP prefix, a
 * per-product flag for whether to use that prefix, and a recent-search list stored as one
 * comma-joined string.
 */
package com.app.debug.pretty.utils

import android.content.Context
import ctrip.foundation.FoundationContextHolder

object DebugPrefs {
    private val preferences =
        FoundationContextHolder.context
            .getSharedPreferences("ZTPrettyDebug", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * apply() writes asynchronously, and putting a null value removes the key.
     */
    fun putString2(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun putBoolean2(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * A null productCode is ignored, so nothing is written; each product gets its own key made of
     * the fixed prefix plus the code.
     */
    fun setIpPrefix(productCode: String?, ipAddress: String?) {
        productCode ?: return
        putString2("localrn_ip_prefix_$productCode", ipAddress)
    }

    /**
     * Both a null productCode and a missing entry give back defaultValue.
     */
    fun getIpPrefix(productCode: String?, defaultValue: String? = null): String? {
        return productCode?.let { getString("localrn_ip_prefix_$productCode") ?: defaultValue }
            ?: defaultValue
    }

    fun setUsePrefix(productCode: String?, isUse: Boolean) {
        productCode ?: return
        putBoolean2("localrn_use_prefix_$productCode", isUse)
    }

    fun isUsePrefix(productCode: String?): Boolean {
        productCode ?: return false
        return getBoolean("localrn_use_prefix_$productCode", false)
    }

    /**
     * Newest entries go to the front and duplicates are not added again, so an existing value
     * keeps its position. The list is cut to 10 by dropping the last entry: with 10 stored, adding
     * a new one makes 11 and the oldest is removed. Null or empty input returns false and writes
     * nothing.
     */
    fun addSearchSuggest(value: String?): Boolean {
        if (!value.isNullOrEmpty()) {
            val searchSuggestions = getSearchSuggestions()
            if (!searchSuggestions.contains(value)) {
                searchSuggestions.add(0, value)
            }
            if (searchSuggestions.size > 10) {
                searchSuggestions.removeLastOrNull()
            }
            putString2("common_search_suggest", searchSuggestions.joinToString(","))
            return true
        }
        return false
    }

    /**
     * Builds a new mutable list on each call, so callers may change it without affecting what is
     * stored.
     */
    fun getSearchSuggestions(): MutableList<String> {
        val string = getString("common_search_suggest")
        return if (string.isNullOrEmpty()) {
            mutableListOf()
        } else {
            string.split(",").toMutableList()
        }
    }
}
