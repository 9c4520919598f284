package trip.pay.sdk.model

import java.io.Serializable

/**
 * Extra information that comes with a 3-D Secure start.
 */
class TripExtInfoModel : Serializable {
    var clientId: String? = null
    var tipText: String? = null
    var configInfo: ConfigInfo? = null
    var traceInfo: TraceInfo? = null
}
