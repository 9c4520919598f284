/*
 * Declares the settings an app passes to ZTNetwork.init, which stores them for the network layer.
 */
package com.app.lib.network.config

import ctrip.android.httpv2.CTHTTPRequest
import org.json.JSONException

interface NetworkBusinessConfig {
    val baseUrl: String

    /**
     * Implementations may throw JSONException while building this map.
     */
    @Throws(JSONException::class)
    fun extraBody(): Map<String, Any>?

    fun soaEncryptCodes(): List<String>

    fun soaExtension(): List<CTHTTPRequest.SOAExtension>

    fun httpHeader(): Map<String, String>
}
