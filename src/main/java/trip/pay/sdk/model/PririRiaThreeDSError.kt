/*
 * String status names for a 3DS flow, covering parameter and network errors, authorisation,
 * capture, refusal, cancellation and authentication results; each value equals its constant's
 * name.
 */
package trip.pay.sdk.model

class PririRiaThreeDSError {
    companion object {
        const val ParamsError = "ParamsError"
        const val Authorised = "Authorised"
        const val Captured = "Captured"
        const val Refused = "Refused"
        const val Cancelled = "Cancelled"
        const val Redirect = "Redirect"
        const val Processing = "Processing"
        const val NetworkError = "NetworkError"
        const val UserCancelled = "UserCancelled"
        const val AuthenticationFailed = "AuthenticationFailed"
        const val AuthenticationSuccess = "AuthenticationSuccess"
    }
}
