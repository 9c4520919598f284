package trip.pay.sdk.threeds.model

import trip.pay.sdk.model.GuideInfoModel
import java.io.Serializable

/**
 * Decoded payload of the submitDeviceInfo and paymentRedirectExecution answers.
 */
class TripPayThreeDSSubmitResponse : Serializable {
    var resultCode: String? = null
    var message: String? = null
    var pspReference: String? = null
    var merchantReference: String? = null
    var showDialog: Any? = null
    var rc: String? = null
    var rcErrorType: Int? = null
    var notifyOptType: Int? = null
    var jsonExtend: String? = null
    var backToWallet: Boolean? = null
    var resultTitle: String? = null
    var guideInfoList: MutableList<GuideInfoModel>? = null
    var redirect: Redirect? = null

    /** The challenge step to run next; data.token is its jws. */
    class Redirect : Serializable {
        var data: HashMap<String, String>? = null
    }
}
