package trip.pay.sdk.model

import java.io.Serializable

/**
 * Outcome of a 3-D Secure flow, handed to the caller as JSON.
 */
class PririRiaResult(
    var resultCode: String?,
    var resultMessage: String?,
    var pspReference: String? = null,
    var merchantReference: String? = null,
    var ext: String? = null,
    var rc: String? = null,
    var rcErrorType: Int? = null,
    var notifyOptType: Int? = null,
    var jsonExtend: String? = null,
    var backToWallet: Boolean = true,
    var resultTitle: String? = null,
    var guideInfos: MutableList<GuideInfoModel>? = null
) : Serializable {
    var order: Long = 0
}
