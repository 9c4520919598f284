/*
 * Describes the server-time service call: its business key, service code and the response type
 * that the base request parses into. It also supplies its own retry policy, which a Robust patch
 * may replace.
 */
package com.ctrip.ibu.business.request

import com.ctrip.ibu.business.response.IbuGetServerTimeResponse
import com.ctrip.ibu.network.request.AbsTripBaseRequest
import com.ctrip.ibu.network.request.TripRetryPolicy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IbuGetServerTimeRequest : AbsTripBaseRequest<IbuGetServerTimeResponse>(false) {

    override fun getBusinessKey(): String {
        return "getServerTime"
    }

    override fun getServiceCode(): String {
        return "13618"
    }

    override fun getResponseClass(): Class<IbuGetServerTimeResponse> {
        return IbuGetServerTimeResponse::class.java
    }

    override fun getRetryPolicy(): TripRetryPolicy {
        // Index 3 identifies this method to the patch; a supported patch result is cast and
        // returned directly.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3, arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            return result.result as TripRetryPolicy
        }
        val timeout = 5000
        // The policy is built from 2 and the 5000 timeout, widened to Long.
        return TripRetryPolicy(2, timeout.toLong())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
