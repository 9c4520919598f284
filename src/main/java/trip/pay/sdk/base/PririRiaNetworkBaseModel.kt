package trip.pay.sdk.base

import java.io.Serializable

/**
 * Body of the 3-D Secure services: the answer travels Base64URL-encoded in payload.
 */
open class PririRiaNetworkBaseModel : Serializable {
    var payload: String? = null
}
