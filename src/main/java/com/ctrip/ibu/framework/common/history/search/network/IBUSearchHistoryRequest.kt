/*
 * Builds a search history request body from an IBUSearchHistory and sends it through the shared
 * network client. The first function maps the history fields and adds the zone offset. The second
 * wraps that body in a request with retry and cache policies and sends it off.
 */
package com.ctrip.ibu.framework.common.history.search.network

import com.alibaba.fastjson.JSON
import com.ctrip.ibu.framework.common.history.search.IBUSearchHistory
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import java.util.TimeZone

/**
 * extraInfo is flattened to a JSON string with fastjson. timeOffset is the default zone's offset
 * in milliseconds at the history's own timestamp, so daylight saving applies to that instant;
 * UTC+8 gives 28800000.
 */
fun buildSearchHistoryRequestPayload(history: IBUSearchHistory)
        = IBUSearchHistoryRequestPayload(
        bizType = history.bizType.code,
        pageId = history.pageId,
        deepLink = history.deepLink,
        extraInfo = JSON.toJSONString(history.extraInfo),
        timeStamp = history.timeStamp,
        timeOffset = TimeZone.getDefault().getOffset(history.timeStamp).toLong()
)

fun sendSearchHistoryRequest(history: IBUSearchHistory) {
    val request = IbuRequest.Builder()
            .retryPolicy(IbuRetryPolicy(2))
            .cachePolicy(IbuCachePolicy())
            .serviceCode("18768")
            .businessKey("getUserSearchRecord")
            .payload(buildSearchHistoryRequestPayload(history))
            .responseClass(IBUSearchHistoryResponsePayload::class.java)
            .build()
    IbuNetworkClient.get().sendRequest<IBUSearchHistoryResponsePayload>(request, { response ->
        response.response?.payload?.responseCode?.let { responseCode ->

        }
    })
}
