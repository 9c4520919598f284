/*
 * Wrapper with a single nullable insurance field, so a missing "insurance" key yields null rather
 * than an empty object.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OneXProductType : Serializable {

    @Expose
    @SerializedName("insurance")
    var insurance: OneXInsuranceProductType? = null

}
