/*
 * Builds an IbuRequest for a typed response, hands it to TgIbuRequestReal to execute, and suspends
 * until callOrNull gives a result or null. A separate helper packs a plain key-value map and a
 * newly created IbuRequestHead into a TgIbuRequestPayload.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.proxy

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import com.ctrip.ibu.network.tgadapter.TgIbuRequestPayload
import com.ctrip.ibu.network.tgadapter.TgIbuRequestReal

/**
 * DATA is reified so that DATA::class.java can be passed as the response class.
 */
private suspend inline fun <reified DATA : IbuResponsePayload> requestOrNullTg(
    serviceCode: String,
    businessKey: String,
    payload: IbuRequestPayload<in IbuRequestHead>,
    key: String? = null,
    memory: Boolean = true,
    requireCached: Boolean = false,
    // 7 days in milliseconds
    validity: Long = 604800000L,
    retryCount: Int = 2,
    requestNoWaiting: Boolean = true,
    protocol: String? = null
): DATA? {
    // memory, requireCached and validity only take effect when key is non-null; otherwise the
    // default IbuCachePolicy() is used.
    val request = IbuRequest.Builder<DATA>()
        .serviceCode(serviceCode)
        .businessKey(businessKey)
        .protocol(protocol)
        .payload(payload)
        .cachePolicy(if (key != null) IbuCachePolicy(requireCached, memory, key, validity) else IbuCachePolicy())
        .retryPolicy(IbuRetryPolicy(retryCount))
        .responseClass(DATA::class.java)
        .appendTag("ibu.network.enable.request.no.waiting", requestNoWaiting)
        .build()
    // Must run after build(), because TgIbuRequestReal is constructed from the finished request.
    request.setReal(TgIbuRequestReal(request))

    return request.callOrNull()
}

private fun getTgIBURequestPayLoad(tgRequest: Map<String, Any?>): TgIbuRequestPayload {
    val realPayload = TgIbuRequestPayload()
    // Assigns the caller's map itself, not a copy.
    realPayload.dynamicMap = tgRequest
    realPayload.head = IbuHeadHelper.create<IbuRequestHead>()
    return realPayload
}
