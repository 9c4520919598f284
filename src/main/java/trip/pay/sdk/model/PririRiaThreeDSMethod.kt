package trip.pay.sdk.model

/**
 * The 3-D Secure steps: device data collection, then the challenge redirect. methodName is the
 * payload's nextStep and the service each step submits to; methodUrl is the page the step loads.
 */
enum class PririRiaThreeDSMethod(val methodName: String) {
    SubmitDevice("submitDeviceInfo"),
    RedirectExecution("paymentRedirectExecution");

    var methodUrl: String? = null
}
