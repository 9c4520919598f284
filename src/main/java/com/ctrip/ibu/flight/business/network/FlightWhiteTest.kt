/*
 * Copies the key/value pairs stored under the flightWhiteTest domain of CTStorage into custom HTTP
 * headers on a request builder, and returns the same builder so calls can chain.
 */
package com.ctrip.ibu.flight.business.network

import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import ctrip.android.basebusiness.db.CTStorage
import org.json.JSONObject

private const val DOMAIN = "flightWhiteTest"

/**
 * 从CTStorage中获取白名单开关的key/value，拼进http header
 */
fun IbuRequest.Builder.fillFlightWhiteTestHttpHeader(): IbuRequest.Builder {
    val pairs = CTStorage.getInstance().getAllKeysByDomain(DOMAIN) ?: mapOf()
    // Null keys are dropped before the map is passed on as headers, and a null storage result adds
    // no headers.
    pairs.filterKeys { it != null }.toMutableMap().let {
        if (ContextHolder.isDebug()) {
            logger.d("pairs: \n" + JSONObject(it).toString(4))
        }
        customHttpHeadersV2(it)
    }
    return this
}

private val logger = Logger(DOMAIN)
