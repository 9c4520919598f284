/*
 * Ids that the 3-D Secure page fills in and hands to its presenter.
 */
package trip.pay.sdk.model

import java.io.Serializable

class PririRiaLogModel : Serializable {
    var uid: String? = null
    var merchantOrderId: String? = null
    var merchantId: String? = null
    var packageName: String? = null
}
