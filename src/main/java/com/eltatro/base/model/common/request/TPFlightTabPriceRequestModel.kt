/*
 * Wraps a flight price tab payload under the JSON key Data inside the base request model.
 */
package com.eltatro.base.model.common.request

import com.google.gson.annotations.SerializedName
import com.eltatro.base.model.business.TrainPalBaseRequestModel

class TPFlightTabPriceRequestModel : TrainPalBaseRequestModel() {
    /**
     * Must be assigned before any read, since reading an unassigned lateinit property throws.
     */
    @SerializedName("Data")
    lateinit var data: TPFlightTabPriceRequestDataModel

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
