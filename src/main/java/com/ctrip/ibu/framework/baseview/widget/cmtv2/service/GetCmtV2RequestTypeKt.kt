/*
 * Builds an IbuRequest for GetCmtV2RequestType. It uses the same service code, retry policy and
 * cache timing as the completion request, but with its own business key, response class and cache
 * key.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.service

import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy

private const val key: String = "getCmtV2"
private const val serviceCode: String = "14519"
fun GetCmtV2RequestType.buildRequest(): IbuRequest {
    return IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey(key)
            .responseClass(GetCmtV2ResponseType::class.java)
            .payload(this)
            .retryPolicy(IbuRetryPolicy(15000L, 1, 5000L))
            .cachePolicy(IbuCachePolicy(false, true, cacheKey(), 120000L))
            .build()
}
/**
 * Gives getCmtV2-14519-uid-page, for example getCmtV2-14519-u1-home. orderId and locationInfo are
 * left out, so requests for the same user and page get the same key whatever their order or
 * location.
 */
private fun GetCmtV2RequestType.cacheKey(): String {
    return StringBuilder()
            .append(key)
            .append("-")
            .append(serviceCode)
            .append("-")
            .append(ibuRequestHead.uid)
            .append("-")
            .append(page).toString()
}
