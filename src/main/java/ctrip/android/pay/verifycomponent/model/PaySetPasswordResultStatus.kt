package ctrip.android.pay.verifycomponent.model

import org.json.JSONObject

/**
 * Outcomes of setting the pay password, reported to the caller as {"resultCode", "passwordToken"};
 * codes follow the verify results (1 success, 2 failure).
 */
enum class PaySetPasswordResultStatus(val resultCode: Int) {
    PASSWORD_SET_SUCCESS(1),
    PASSWORD_SET_FAILED(2),
    PASSWORD_SET_CANCEL(3),
    PASSWORD_EXIST(4),
    PASSWORD_SET_RESOLVE_PARAMS_ERROR(5);

    fun getPasswordResult(passwordToken: String?): String {
        val json = JSONObject()
        json.put("resultCode", resultCode)
        json.put("passwordToken", passwordToken ?: "")
        return json.toString()
    }
}
