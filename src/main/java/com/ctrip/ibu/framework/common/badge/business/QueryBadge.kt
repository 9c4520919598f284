/*
 * Turns a QueryBadgeRequestPayload into an IbuRequest that expects a QueryBadgeResponsePayload,
 * with the same service code, retry count 2 and default cache policy as ClearBadge.kt.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy

private const val BUSINESS_KEY = "QueryBadge"
private const val MAX_RETRY_COUNT = 2

fun QueryBadgeRequestPayload.buildRequest(): IbuRequest {
    return IbuRequest.Builder()
        .serviceCode("16696")
        .businessKey(BUSINESS_KEY)
        .retryPolicy(IbuRetryPolicy(MAX_RETRY_COUNT))
        .responseClass(QueryBadgeResponsePayload::class.java)
        .payload(this)
        .cachePolicy(IbuCachePolicy())
        .build()
}
