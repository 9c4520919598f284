/*
 * Builds JSONObject payloads for password-verify details, plain results and token results. Null
 * strings become "", except resultMessage: org.json's put with a null value leaves the key out.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import org.json.JSONObject

fun buildPwdVerifyJson(
    supportDegrade: Boolean?,
    degradeVerifyData: String?,
    forgotPasswordUrl: String?,
    isLockPsw: Boolean = false,
    errorCode: Int? = null
): JSONObject {
    val json = JSONObject()
    json.put("supportDegrade", supportDegrade ?: false)
    json.put("degradeVerifyData", degradeVerifyData ?: "")
    json.put("forgetUrl", forgotPasswordUrl ?: "")
    json.put("isLockPsw", isLockPsw)
    // errorCode appears only when a value is given.
    if (errorCode != null) {
        json.put("errorCode", errorCode)
    }
    return json
}

/**
 * resultCode defaults to 2; a null info leaves out resultMessage.
 */
fun buildResultJson(requestID: String?, info: String? = null, resultCode: Int = 2): JSONObject {
    val json = JSONObject()
    json.put("resultCode", resultCode)
    json.put("resultMessage", info)
    json.put("requestID", requestID ?: "")
    return json
}

/**
 * resultCode defaults to 1.
 */
fun buildTokenJson(requestID: String?, token: String?, resultCode: Int = 1): JSONObject {
    val json = JSONObject()
    json.put("token", token ?: "")
    json.put("resultCode", resultCode)
    json.put("requestID", requestID ?: "")
    return json
}
