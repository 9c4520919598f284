/*
 * Callbacks for a password prompt: confirm with fingerprint opt-in, cancel, skip, retry,
 * parameters.
 */
package verify

interface PasswordVerifyCallback {

    fun onPasswordConfirm(password: String?, openFinger: Boolean)

    fun onCancel()

    fun onSkip()

    fun onRetry()

    fun getParams(): Map<String, Any>?
}
