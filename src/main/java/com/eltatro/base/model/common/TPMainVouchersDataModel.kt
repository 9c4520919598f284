/*
 * Carries one voucher product's id, buy mode, names, sale end time, amounts, images, count, price
 * and deeplink as mutable fields with no logic of their own. Only clone has a body. It returns a
 * Robust patch's result when PatchProxy reports isSupported and otherwise defers to
 * TrainPalBaseModel.clone, calling AppMethodBeat.o on both paths to close the i call.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPMainVouchersDataModel : TrainPalBaseModel() {
    /**
     * productId is a non-null Int defaulting to 0; every other field is nullable and starts as
     * null.
     */
    var productId = 0
    var buyMode: String? = null
    var productName: String? = null
    var productType: String? = null
    var saleEndTime: Long? = null
    var originAmount: Double? = null
    var discountAmount: Double? = null
    var coverImageUrl: String? = null
    var coverImageUrl2: String? = null
    var count: Int? = null
    var price: Double? = null
    var deeplinkUrl: String? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4509)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23730,
                arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4509)
            return patched
        }
        val cloned = super.clone()
        AppMethodBeat.o(4509)
        return cloned
    }

    companion object {
        // Hot-patch redirect used by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
