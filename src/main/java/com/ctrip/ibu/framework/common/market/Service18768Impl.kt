/*
 * Implements the order attribution report by packing the arguments into an OrderAttributionRequest
 * and sending it to service 18768 under the business key reportOffsiteOrderAttribution.
 */
package com.ctrip.ibu.framework.common.market

import com.ctrip.ibu.framework.common.coroutines.callOrNull
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.retry.IbuRetryPolicy

internal object Service18768Impl : Service18768 {
    private const val serviceCode = "18768"
    override suspend fun reportOffsiteOrderAttribution(aid: String?,
        sid: String?,
        oid: String?,
        reportTime: Long?,
        orderType: String?,
        orderId: Long?,
        landingTime: Long?,
        orderStage: String?): IbuResponsePayload? {
        // OrderAttributionRequest takes orderId and reportTime first, unlike this method's
        // parameter order, so match positions when editing either.
        val payload =
            OrderAttributionRequest(orderId, reportTime, orderType, aid, sid, oid, landingTime, orderStage)
        // The protocol is left null, a default cache policy is used and two is passed to the retry
        // policy.
        val request = IbuRequest.Builder()
            .serviceCode(serviceCode)
            .businessKey("reportOffsiteOrderAttribution")
            .protocol(null)
            .payload(payload)
            .cachePolicy(IbuCachePolicy())
            .retryPolicy(IbuRetryPolicy(2))
            .responseClass(IbuResponsePayload::class.java)
            .appendTag("ibu.network.enable.request.no.waiting", true)
            .build()
        return request.callOrNull()
    }
}
