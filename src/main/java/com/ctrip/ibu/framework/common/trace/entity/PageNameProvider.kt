/*
 * Lazily loads a page-id to page-name map from a bundled JSON asset when the object is first used,
 * and answers lookups from that one map.
 */
package com.ctrip.ibu.framework.common.trace.entity

import com.ctrip.ibu.utility.ContextHolder
import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * Resolves page names by page id from the bundled page mapping asset.
 */
internal object PageNameProvider {

    /**
     * Null when the asset could not be opened or parsed, which makes every lookup return null.
     */
    private val map: Map<String, String>? = loadMap()

    private fun loadMap(): Map<String, String>? {
        var reader: InputStreamReader? = null
        val result = try {
            val open = ContextHolder.sApplication.assets.open("pageMappingInfo.json")
            reader = InputStreamReader(open)
            Gson().fromJson(reader, Map::class.java) as Map<String, String>?
        } catch (e: Exception) {
            reader?.close()
            // A failed load is not retried, since the map is built only once.
            return null
        } catch (e: Throwable) {
            reader?.close()
            throw e
        }
        reader?.close()
        return result
    }

    fun getPageName(pageId: String): String? {
        return map?.get(pageId)
    }
}
