/*
 * Builds one network request from the given service code, business key, protocol, payload, cache
 * and retry settings, then runs it with callOrNull so the caller gets the decoded DATA payload or
 * null. Because DATA is reified, its Java class is passed as the response class without the caller
 * supplying it.
 */
package com.ctrip.ibu.framework.common.coroutines

import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.retry.IbuRetryPolicy

suspend inline fun <reified DATA : IbuResponsePayload> requestOrNull(
    serviceCode: String,
    businessKey: String,
    payload: IbuRequestPayload<in IbuRequestHead>,
    cacheKey: String? = null,
    cacheCanWrite: Boolean = true,
    cacheCanRead: Boolean = false,
    // 7 days
    cacheValidTimeMillis: Long = 604800000L,
    maxRetryCount: Int = 2,
    noWaiting: Boolean = true,
    protocol: String? = null
): DATA? = IbuRequest.Builder()
    .serviceCode(serviceCode)
    .businessKey(businessKey)
    .protocol(protocol)
    .payload(payload)
    .cachePolicy(
        when (null) {
            // when (null) matches this branch only if cacheKey is null, giving a default cache
            // policy; a non-null key builds a policy from the read flag, write flag, key and
            // validity time, in that order.
            cacheKey -> IbuCachePolicy()
            else -> IbuCachePolicy(
                cacheCanRead,
                cacheCanWrite,
                cacheKey,
                cacheValidTimeMillis
            )
        }
    )
    .retryPolicy(IbuRetryPolicy(maxRetryCount))
    .responseClass(DATA::class.java)
    .appendTag("ibu.network.enable.request.no.waiting", noWaiting)
    .build()
    .let { it.callOrNull<DATA>() }
