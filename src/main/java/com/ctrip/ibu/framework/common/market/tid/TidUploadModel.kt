/*
 * Wraps an upload request as the payload of a network request with service code 18768 and business
 * key reportOrderAttribution.
 */
package com.ctrip.ibu.framework.common.market.tid

import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.response.IbuResponsePayload

fun TidUploadRequest.buildRequest(): IbuRequest = IbuRequest.Builder()
        .serviceCode("18768")
        .businessKey("reportOrderAttribution")
        .responseClass(IbuResponsePayload::class.java)
        .payload(this)
        .build()
