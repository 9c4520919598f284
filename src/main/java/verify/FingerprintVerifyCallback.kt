/*
 * Callbacks for a fingerprint prompt: title, cancel, failure info and extra parameters.
 */
package verify

interface FingerprintVerifyCallback {

    fun getTitle(): String?

    fun onCancel()

    fun onFingerprintFailed(info: String?)

    fun getParams(): Map<String, Any>?
}
