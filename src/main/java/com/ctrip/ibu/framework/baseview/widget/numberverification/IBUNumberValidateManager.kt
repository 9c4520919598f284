package com.ctrip.ibu.framework.baseview.widget.numberverification

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.request.IbuRequest

/**
 * Checks phone numbers typed by the user. validateNumber checks locally: the number must be digits
 * only and its length must follow E.164 (at most 15 digits with the country code). The result map
 * holds "isValid" (Boolean) and "errors" (a map of "type" and "message"; empty when valid).
 * validateNumberWithLib runs the same local check and, when it passes, asks the server's number
 * library as well; NumberValidateCallback merges the server's verdict into the map.
 */
object IBUNumberValidateManager {

    private const val TRACE_KEY = "ibu_number_validate"

    /** Steps named in the trace: where a verdict was reached. */
    private const val STEP_EMPTY = 1
    private const val STEP_FORMAT = 2
    private const val STEP_LENGTH = 3
    private const val STEP_PASSED = 4

    /** E.164 limits a full number, country code included, to 15 digits. */
    private const val E164_MAX_DIGITS = 15
    private const val MIN_NATIONAL_DIGITS = 4

    @JvmStatic
    fun validateNumber(number: String, countryCode: String): Map<String, Any> {
        return check(number, countryCode)
    }

    /**
     * onResult is called exactly once: at once when the local check fails or the country code is no
     * number, else when the server answers (NumberValidateCallback).
     */
    @JvmStatic
    fun validateNumberWithLib(number: String, countryCode: String, onResult: (Map<String, Any>) -> Unit) {
        val validateMap = check(number, countryCode)
        val code = digitsOf(countryCode).toIntOrNull()
        if (validateMap["isValid"] != true || code == null) {
            onResult(validateMap)
            return
        }
        val request = IbuRequest.Builder()
            .serviceCode("18768")
            .businessKey("phoneNumberDetect")
            .payload(
                PhoneNumberDetectRequestData(
                    code,
                    number,
                    IBULocaleManager.getInstance().currentLocale.locale,
                    true
                )
            )
            .responseClass(PhoneNumberDetectResponseData::class.java)
            .build()
        IbuNetworkClient.get().sendRequest(
            request,
            NumberValidateCallback<PhoneNumberDetectResponseData>(
                onResult, validateMap, number, countryCode, lengthRule(countryCode)
            )
        )
    }

    /**
     * Sends one trace of a check: result 0 valid, 1 invalid; step where it was decided; the length
     * rule as [min, max]; errorType from the server (0 when none).
     */
    @JvmStatic
    fun validateTrace(
        result: Int,
        step: Int,
        number: String,
        length: Int,
        countryCode: String,
        rule: List<Int>,
        errorType: Int
    ) {
        val extend = HashMap<String, Any>()
        extend["result"] = result
        extend["step"] = step
        extend["number"] = number
        extend["length"] = length
        extend["countryCode"] = countryCode
        extend["rule"] = rule.joinToString(",")
        extend["errorType"] = errorType
        UbtUtil.trace(TRACE_KEY, extend)
    }

    private fun digitsOf(code: String): String = code.trim().removePrefix("+")

    /** Allowed national number lengths for the country code, as [min, max]. */
    private fun lengthRule(countryCode: String): List<Int> {
        val codeDigits = digitsOf(countryCode).length
        return listOf(MIN_NATIONAL_DIGITS, E164_MAX_DIGITS - codeDigits)
    }

    private fun check(number: String, countryCode: String): MutableMap<String, Any> {
        val rule = lengthRule(countryCode)
        val map = HashMap<String, Any>()
        val (errorType, step) = when {
            number.isBlank() -> "INVALID_EMPTY" to STEP_EMPTY
            !number.all { it in '0'..'9' } -> "INVALID_FORMAT" to STEP_FORMAT
            number.length < rule[0] || number.length > rule[1] -> "INVALID_LENGTH" to STEP_LENGTH
            else -> null to STEP_PASSED
        }
        val message = when (errorType) {
            "INVALID_EMPTY" -> "The phone number is empty"
            "INVALID_FORMAT" -> "The phone number may contain digits only"
            else -> "The phone number must have ${rule[0]} to ${rule[1]} digits"
        }
        if (errorType == null) {
            map["isValid"] = true
            map["errors"] = emptyMap<String, Any>()
        } else {
            map["isValid"] = false
            map["errors"] = mapOf("type" to errorType, "message" to message)
        }
        validateTrace(if (errorType == null) 0 else 1, step, number, number.length, countryCode, rule, 0)
        return map
    }
}
