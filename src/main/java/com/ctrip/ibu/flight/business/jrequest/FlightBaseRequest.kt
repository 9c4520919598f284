/*
 * Abstract base for flight requests. Each instance is built with its own FlightBaseRequestHead,
 * and resetTransactionID starts a new transaction by regenerating the shared flight UUID and
 * copying it into that head.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.ctrip.ibu.flight.business.head.UUIDGenerate
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.network.request.AbsTripBaseRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

abstract class FlightBaseRequest<R> : AbsTripBaseRequest<R>(FlightBaseRequestHead()), IFlightRequest, Serializable {

    fun resetTransactionID() {
        // This is the Robust hook: if a patch handles this method, the reset below is skipped.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1794, arrayOf<Class<*>>()).isSupported) {
            return
        }
        UUIDGenerate.resetFlightUUID()
        // The reset must run first; otherwise getFlightUUID would hand back the previous
        // transaction's ID.
        getHead<FlightBaseRequestHead>().transactionID = UUIDGenerate.getFlightUUID()
    }
    companion object {
        @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
