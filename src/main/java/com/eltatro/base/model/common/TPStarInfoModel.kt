/*
 * Model holding a numeric star status code with a derived star flag.
 */
package com.eltatro.base.model.common

import com.eltatro.base.model.business.TrainPalBaseModel

open class TPStarInfoModel : TrainPalBaseModel() {
    var trainpalStarStatus : Int = 0
    /**
     * Recomputed on every read: true only for status 2, so the default 0 reads as false.
     */
    val isStar: Boolean
        get() = 2 == trainpalStarStatus

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
