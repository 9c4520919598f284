/*
 * Supplies a list of aid/sid pairs read from the "AppAttributionConfig" mobile config category.
 * getWhitelist returns the cached list when one exists. Otherwise it loads the list through
 * loadFromConfig, which hands the config JSON to parseWhitelist. The result is stored in the cache
 * only when it is non-empty, so a missing config is looked up again on later calls.
 */
package attribution2

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import org.json.JSONObject

object AttributionWhitelist {
    /**
     * Stays null until a non-empty list has been loaded; once set, it is returned for every later
     * call and never reloaded.
     */
    private var cachedWhitelist: List<WhitelistEntry>? = null

    fun getWhitelist(): List<WhitelistEntry> {
        cachedWhitelist?.let { return it }
        val configData = loadFromConfig()
        // If the first call finds no config, it returns an empty list without caching it. A later
        // call, made once the config is available, then caches the full list.
        if (configData.isNotEmpty()) {
            cachedWhitelist = configData
        }
        return configData
    }

    private fun loadFromConfig(): List<WhitelistEntry> {
        val result = mutableListOf<WhitelistEntry>()
        // Any exception from the config lookup leaves the result empty instead of propagating.
        try {
            val model = CtripMobileConfigManager.getMobileConfigModelByCategory("AppAttributionConfig")
            if (model != null) {
                val jsonObject = model.configJSON()
                if (jsonObject != null) {
                    result.addAll(parseWhitelist(jsonObject))
                }
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun parseWhitelist(configJson: JSONObject): List<WhitelistEntry> {
        val result = mutableListOf<WhitelistEntry>()
        try {
            val whitelistArray = configJson.optJSONArray("aidSidWhiteList")
            if (whitelistArray != null) {
                for (i in 0 until whitelistArray.length()) {
                    // Array elements that are not JSON objects are skipped.
                    val entry = whitelistArray.optJSONObject(i) ?: continue
                    val aid = entry.optString("aid")
                    val sid = entry.optString("sid")
                    // optString yields an empty string for a missing key, so an element such as
                    // {"aid":"1"} with no sid is dropped.
                    if (aid.isNotEmpty() && sid.isNotEmpty()) {
                        result.add(WhitelistEntry(aid, sid))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    class WhitelistEntry(
        val aid: String,
        val sid: String
    ) {
        override fun toString(): String {
            return "WhitelistEntry(aid=$aid, sid=$sid)"
        }

        /**
         * Equality compares only aid and sid, and hashCode uses the same two fields, so entries
         * with the same pair behave as duplicates in sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WhitelistEntry) return false
            if (aid != other.aid) return false
            if (sid != other.sid) return false
            return true
        }

        override fun hashCode(): Int {
            var result = aid.hashCode()
            result = 31 * result + sid.hashCode()
            return result
        }
    }
}
