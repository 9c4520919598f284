/*
 * Holds the outward and inward travel dates of a saved journey as strings that start empty,
 * together with a type for each leg and a depart-now flag.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.eltatro.base.model.business.TrainPalBaseModel

/**
 * (收藏模块)行程时间对象
 */
class TPFavouriteDateModel : TrainPalBaseModel() {
    var outDepartDate: String? = ""
    var outArrivalDate: String? = ""
    var inDepartDate: String? = ""
    var inArrivalDate: String? = ""

    var inType = 0
    /**
     * The outward type starts at 1 and the inward type starts at 0.
     */
    var outType = 1
    var isDepartNow = false

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
