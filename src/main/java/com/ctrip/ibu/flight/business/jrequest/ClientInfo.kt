/*
 * Gson-mapped, serializable holder for one client identifier, written to JSON as ClientID, plus
 * the Robust patch redirect field.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class ClientInfo : Serializable {
    @Expose
    @SerializedName("ClientID")
    var clientID: String? = null

    companion object {
        @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
