package trip.pay.sdk.model

import java.io.Serializable

/**
 * Trace fields of the payment that opened the 3-D Secure flow, added to every trace.
 */
class TraceInfo : Serializable {
    var pageTraceId: String? = null
    var order: Long? = null
    var company: String? = null
    var business: String? = null
    var orderId: String? = null
    var payToken: String? = null
    var version: String? = null
    var merchId: String? = null
    var currency: String? = null
    var locale: String? = null
}
