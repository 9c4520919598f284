/*
 * Gson request body for initialising replay mock data: it carries ClientInfo plus ServiceType and
 * ServiceCode strings, which default to "1" and "mockPageParam" and are serialized under
 * capitalised names. Both setters first consult the Robust PatchProxy, and when a patch reports
 * the call as supported the assignment is skipped and the old value stays.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class FlightReplayInitMockDataRequest : Serializable {
    @Expose
    @SerializedName("ClientInfo")
    var clientInfo: ClientInfo? = null

    @Expose
    @SerializedName("ServiceType")
    var serviceType: String = "1"
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1806, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }
            field = value
        }

    @Expose
    @SerializedName("ServiceCode")
    var serviceCode: String = "mockPageParam"
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1807, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
