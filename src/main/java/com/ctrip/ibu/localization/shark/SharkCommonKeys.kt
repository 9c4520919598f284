/*
 * getCommonKeys compares the current locale with the one it last filled the map for; on a change
 * it reads the key list (from the asset, only on the first call), prefixes each key with "key."
 * and asks Shark for all their texts in one batch. resetState empties the map and its locale so
 * the next call looks the texts up again, while the key list is kept.
 */
package com.ctrip.ibu.localization.shark

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.model.PreloadKeysInfo
import com.ctrip.ibu.localization.util.LocalizationJsonUtil
import java.io.InputStreamReader

/**
 * The texts of the common keys (the keys of the asset storage/preload_keys.json) in the current
 * locale, looked up once per locale and handed to React Native in one piece.
 */
object SharkCommonKeys {

    private const val PRELOAD_KEYS_ASSET = "storage/preload_keys.json"

    @Volatile
    private var commonKeys: Map<String, String> = emptyMap()

    @Volatile
    private var cacheLocale: String = ""

    /**
     * Read once and kept for later calls. When the asset is missing or unreadable, the kept list
     * is empty. It is read and written only under getCommonKeys' lock.
     */
    private var keys: List<String>? = null

    @JvmStatic
    @Synchronized
    fun resetState() {
        commonKeys = emptyMap()
        cacheLocale = ""
    }

    @JvmStatic
    fun getCacheLocale(): String = cacheLocale

    @JvmStatic
    @Synchronized
    fun getCommonKeys(): Map<String, String> {
        val locale = IBULocaleManager.getInstance().currentLocale.locale
        if (cacheLocale == locale) return commonKeys
        val keyList = loadKeys().map { "key.$it" }
        commonKeys = Shark.getBatchStrings(keyList, emptyMap())
        cacheLocale = locale
        return commonKeys
    }

    private fun loadKeys(): List<String> {
        keys?.let { return it }
        val list = try {
            InputStreamReader(Shark.getContext().assets.open(PRELOAD_KEYS_ASSET), "utf-8").use {
                LocalizationJsonUtil.fromJson(it, PreloadKeysInfo::class.java)?.keys
            }
        } catch (e: Exception) {
            null
        } ?: emptyList()
        keys = list
        return list
    }
}
