/*
 * Wraps a flight tab price reply, adding a nullable Data field of
 * TPFlightTabPriceResponseDataModel to the base response fields.
 */
package com.eltatro.base.model.common.response

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.TrainPalBaseResponseModel

class TPFlightTabPriceResponseModel : TrainPalBaseResponseModel() {
    var Data : TPFlightTabPriceResponseDataModel? = null
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7322, arrayOf<Class<*>>(), Any::class.java)
        return if (result.isSupported) {
            result.result
        } else super.clone()
    }
}
