/*
 * Payment reference for an order: order and merchant numbers, a pay token and a request id, mapped
 * to JSON by Gson.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightPayInfo : Serializable {
    /**
     * Defaults to 0 when absent.
     */
    @Expose
    @SerializedName("orderId")
    var orderId: Long = 0L
    @Expose
    @SerializedName("merchantId")
    var merchantId: Int = 0
    @Expose
    @SerializedName("payToken")
    var payToken: String? = null
    /**
     * 请求流水号
     */
    @Expose
    @SerializedName("requestId")
    var requestId: String? = null
}
