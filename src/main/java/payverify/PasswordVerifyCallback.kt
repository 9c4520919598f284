package payverify

import org.json.JSONObject

/**
 * Receives the outcome of the pay password flows (verify or set) as JSON.
 */
interface PasswordVerifyCallback {
    fun onResult(resultJson: JSONObject)
}
