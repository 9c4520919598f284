/*
 * Declares the suspend call that reports an offsite order's attribution; the companion delegates
 * to Service18768Impl, so callers invoke it through Service18768 directly.
 */
package com.ctrip.ibu.framework.common.market

import com.ctrip.ibu.network.response.IbuResponsePayload

internal interface Service18768 {
    companion object : Service18768 by Service18768Impl
    suspend fun reportOffsiteOrderAttribution(aid: String?,
        sid: String?,
        oid: String?,
        reportTime: Long?,
        orderType:String?,
        orderId: Long?,
        landingTime:Long?,
        orderStage:String?): IbuResponsePayload?
}
