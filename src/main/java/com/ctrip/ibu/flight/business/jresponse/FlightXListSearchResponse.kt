/*
 * Carries an X-list search reply; Gson reads its single product object from the "product" key and
 * leaves it null when the key is absent.
 */
package com.ctrip.ibu.flight.business.jresponse

import com.ctrip.ibu.flight.business.jmodel.OneXProductType
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightXListSearchResponse : IbuResponsePayload(), Serializable {

    @SerializedName(value = "product")
    @Expose
    var product: OneXProductType? = null
}
