/*
 * Callbacks for an SMS code prompt: confirm code, cancel, resend, extra parameters.
 */
package verify

interface SmsVerifyCallback {

    fun onSmsCodeConfirm(code: String?)

    fun onCancel()

    fun onResendSms()

    fun getParams(): Map<String, Any>?
}
