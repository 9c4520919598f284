/*
 * Holds X product search results as a string-keyed map of untyped values, which Gson fills with
 * generic maps, lists and primitives.
 */
package com.ctrip.ibu.flight.business.jresponse

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class XProductSearchResponse(
    @SerializedName(value = "products")
    @Expose
    val products: Map<String, Any>? = null
) : IbuResponsePayload(), Serializable
