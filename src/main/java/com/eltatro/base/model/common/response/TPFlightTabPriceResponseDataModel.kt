/*
 * Carries the price data for a flight tab, filled from the JSON keys salePrice, duration, currency
 * and tripType. The currency and tripType setters and clone each check PatchProxy first and skip
 * their own body when a patch reports it handled the call, so a patched setter can leave the field
 * unchanged.
 */
package com.eltatro.base.model.common.response

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.TrainPalBaseModel

class TPFlightTabPriceResponseDataModel : TrainPalBaseModel() {

    /**
     * Defaults to 0.0, so a zero price cannot be told apart from a missing key.
     */
    @SerializedName("salePrice")
    var salePrice : Double = 0.0

    @SerializedName("duration")
    var duration = 0

    @SerializedName("currency")
    var currency = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 7319, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("tripType")
    var tripType = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 7320, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Returns the patch result when the patch is supported, otherwise the superclass clone.
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7321, arrayOf<Class<*>>(), Any::class.java)
        return if (result.isSupported) {
            result.result
        } else super.clone()
    }
}
