/*
 * Turns the phone-number check response into a result for the caller. It reads the
 * PhoneNumberDetectResponseData payload, writes isValid plus a warnings or errors entry into the
 * caller's validateMap, records the outcome with validateTrace, and then passes that same map to
 * onResult. Because the map is changed in place, the caller's entries stay unless a branch
 * overwrites them.
 */
package com.ctrip.ibu.framework.baseview.widget.numberverification

import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NumberValidateCallback<T>(
    private val onResult: (Map<String, Any>) -> Unit,
    private val validateMap: MutableMap<String, Any>,
    private val number: String,
    private val countryCode: String,
    private val rule: List<Int>
) : IbuNetworkCallback<T> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onNetworkResult(networkResult: IbuNetworkResult<T>?) {
        // When PatchProxy.proxy reports isSupported, the method returns before its own body runs,
        // so neither onResult nor the trace is called.
        if (PatchProxy.proxy(arrayOf<Any?>(networkResult), this, changeQuickRedirect, false, 8706, arrayOf<Class<*>>(IbuNetworkResult::class.java)).isSupported) {
            return
        }
        if (networkResult != null && networkResult.isSuccessful) {
            val response = networkResult.response
            // A missing response or payload gives null here, which takes the no-data branch below.
            val data = (response?.payload as PhoneNumberDetectResponseData?)
            if (data == null) {
                IBUNumberValidateManager.validateTrace(0, 5, number, number.length, countryCode, rule, 0)
                onResult(validateMap)
                return
            }
            val errorType = data.errorType
            if (errorType == 109) {
                // Only the library check rejected the number: keep it valid but attach a warning
                validateMap["isValid"] = true
                validateMap["warnings"] = mapOf("type" to "INVALID_SERVER_LIB_CHECK", "message" to data.errorMsg)
                IBUNumberValidateManager.validateTrace(0, 5, number, number.length, countryCode, rule, 109)
            } else if (errorType == 100) {
                IBUNumberValidateManager.validateTrace(0, 5, number, number.length, countryCode, rule, 100)
            } else {
                // Every other code, including a null errorType, marks the number invalid, and the
                // trace receives -1 when errorType is null.
                validateMap["isValid"] = false
                validateMap["errors"] = mapOf("type" to "INVALID_SERVER_CHECK", "message" to data.errorMsg)
                IBUNumberValidateManager.validateTrace(1, 5, number, number.length, countryCode, rule, data.errorType ?: -1)
            }
            onResult(validateMap)
            return
        }
        // This path covers a null or unsuccessful result: the map goes back unchanged, and
        // onResult runs before the trace, unlike the branches above.
        onResult(validateMap)
        IBUNumberValidateManager.validateTrace(0, 5, number, number.length, countryCode, rule, 0)
    }
}
