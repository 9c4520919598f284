/*
 * Turns a CompleteCmtTaskV2RequestType into an IbuRequest and sends it. buildRequest sets the
 * service code, business key, response class, retry policy and a cache policy keyed by cacheKey.
 * reportCMTV2Finish sends that request through IbuNetworkClient and ignores the outcome.
 * reportCMTV2Finish2 builds a separate request with default cache, a retry count of 2 and a
 * no-waiting tag, then suspends in callOrNull.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.service

import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy

private const val key: String = "completeCmtTaskV2"
private const val serviceCode: String = "14519"
fun CompleteCmtTaskV2RequestType.buildRequest(): IbuRequest {
    return IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey(key)
            .responseClass(CompleteCmtTaskV2ResponseType::class.java)
            .payload(this)
            .retryPolicy(IbuRetryPolicy(15000L, 1, 5000L))
            .cachePolicy(IbuCachePolicy(false, true, cacheKey(), 120000L))
            .build()
}
/**
 * Joins key, serviceCode, the head uid, cmtId and taskName with dashes. For example, uid u1, cmtId
 * c9 and taskName t give completeCmtTaskV2-14519-u1-c9-t. A null part appends as the text "null".
 * packItemList is left out of the key, so requests that differ only in their items get the same
 * key.
 */
private fun CompleteCmtTaskV2RequestType.cacheKey(): String {
    return StringBuilder()
            .append(key)
            .append("-")
            .append(serviceCode)
            .append("-")
            .append(ibuRequestHead.uid)
            .append("-")
            .append(cmtId)
            .append("-")
            .append(taskName).toString()
}
fun reportCMTV2Finish(cmtId: String?, taskName: String?, packItemList: List<CompleteCmtTaskV2RequestType.PackItem>) {
    var request = CompleteCmtTaskV2RequestType(cmtId, taskName, packItemList).buildRequest()
    // The callback body is empty, so success and failure are both dropped and the caller gets no
    // signal.
    IbuNetworkClient.get().sendRequest(request, object : IbuNetworkCallback<CompleteCmtTaskV2ResponseType> {
        override fun onNetworkResult(result: IbuNetworkResult<CompleteCmtTaskV2ResponseType>?) {
        }
    })
}
suspend fun reportCMTV2Finish2(cmtId: String?, taskName: String?, packItemList: List<CompleteCmtTaskV2RequestType.PackItem>): CompleteCmtTaskV2ResponseType? {
    var type = CompleteCmtTaskV2RequestType(cmtId, taskName, packItemList)
    // This request skips buildRequest, so it does not use the cacheKey-based policy or the
    // 15000L/1/5000L retry settings.
    var request = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey(key)
            .protocol(null)
            .payload(type)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(CompleteCmtTaskV2ResponseType::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
    // The result is nullable, so callers must handle a missing response.
    return request.callOrNull()
}
