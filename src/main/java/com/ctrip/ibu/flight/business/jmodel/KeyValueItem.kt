/*
 * A nullable string key and value pair, which InsuranceTermsInfoType uses for its rule, rule PDF
 * and term content lists.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class KeyValueItem:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("key")
    @Expose
    var key: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

}
