/*
 * Turns a ClearBadgeRequestPayload into an IbuRequest that expects a ClearBadgeResponsePayload
 * back, with retry count 2 and a default cache policy.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy

/**
 * These constants are file-private, so QueryBadge.kt can declare the same names.
 */
private const val BUSINESS_KEY = "clearBadge"
private const val MAX_RETRY_COUNT = 2

fun ClearBadgeRequestPayload.buildRequest(): IbuRequest {
    return IbuRequest.Builder()
        .serviceCode("16696")
        .businessKey(BUSINESS_KEY)
        .retryPolicy(IbuRetryPolicy(MAX_RETRY_COUNT))
        .responseClass(ClearBadgeResponsePayload::class.java)
        .payload(this)
        .cachePolicy(IbuCachePolicy())
        .build()
}
