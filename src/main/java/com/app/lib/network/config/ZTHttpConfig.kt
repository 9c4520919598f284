/*
 * Holds mutable options for one request, with defaults: POST, a timeout of 30_000, success code 1
 * read from "RetCode", message read from "Message", and encryption and caching off.
 */
package com.app.lib.network.config

import ctrip.android.httpv2.CTHTTPRequest

class ZTHttpConfig {
    var timeout: Long = 30_000L
    var method: CTHTTPRequest.HTTPMethod = CTHTTPRequest.HTTPMethod.POST
    var skipCodeCheck = false

    var reqParamName: String? = null
    var resDataName: String? = null
    var resStatusName: String? = null
    var resServerName: String? = null


    var resSuccessCode: Int = 1
    var resCodeName: String = "RetCode"
    var resMessageName: String = "Message"

    var enableEncrypt: Boolean = false

    var cacheKey: String? = null
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour when counted in milliseconds.
     */
    var cacheExpire: Long = 60 * 60 * 1000L

    var cacheEnable: Boolean = false

    /**
     * Optional hook that receives the mutable SOA extension list.
     */
    var extraExtension: ((MutableList<CTHTTPRequest.SOAExtension>) -> Unit)? = null

    val extraHeaders: MutableMap<String, String> = mutableMapOf()

    var onRequestComplete: ((RequestInfo) -> Unit)? = null
}
