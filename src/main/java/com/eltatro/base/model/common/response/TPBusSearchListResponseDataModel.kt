/*
 * Holds the data part of a bus search list reply, filled by Gson from the JSON keys given in
 * @SerializedName: outward and inward journey lists, a list ID and a voucher flag. The listID
 * setter and clone first ask PatchProxy whether a patch takes the call; if it does, the patch's
 * outcome stands and the normal body is skipped.
 */
package com.eltatro.base.model.common.response

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.bus.TPBUSJourneyModel
import com.eltatro.base.model.business.TrainPalBaseModel

class TPBusSearchListResponseDataModel : TrainPalBaseModel() {

    /**
     * Stays null when the reply has no InwardJourneys key, so readers must handle null.
     */
    @SerializedName("InwardJourneys")
    var inwardJourneys: List<TPBUSJourneyModel>? = null

    @SerializedName("OutwardJourneys")
    var outwardJourneys: List<TPBUSJourneyModel>? = null

    @SerializedName("ListID")
    var listID = ""
        set(value) {
            // When a patch reports it handled the call, the field keeps its old value.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 7312, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("VoucherApplied")
    var voucherApplied = false
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7313, arrayOf<Class<*>>(), Any::class.java)
        return if (result.isSupported) {
            result.result
        } else super.clone()
    }
}
