/*
 * Turns optional text into a JSONObject, giving null for null text or text that JSONObject
 * rejects.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import org.json.JSONObject

class ExtrasJsonParser(private val text: String?) {

    suspend fun parse(): JSONObject? {
        val s = text ?: return null
        return runCatching { JSONObject(s) }.getOrNull()
    }
}
