/*
 * Checks whether a URL carries a valid signature. It joins the URL to a secret read from a mobile
 * config category, hashes the result with toMD5 and compares it to the given key, ignoring case.
 * Every outcome, whether a pass, a mismatch or a failure, is written to a dev trace and returns a
 * Boolean instead of throwing.
 */
package com.ctrip.ibu.flight.tools.manager

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.util.UBTLogUtil
import org.json.JSONObject

object FlightUrlSecretKeys {

    /**
     * Throws IllegalStateException when the category config is missing, or when the key is absent
     * or JSON null; malformed content makes the JSONObject constructor throw.
     */
    private fun getAppendSecretOrThrow(): String {
        val categoryName = "IBUFlightJSEvalCommonJSConfig"
        val keyName = "appendSecret"
        val configModel = checkNotNull(CtripMobileConfigManager.getMobileConfigModelByCategory(categoryName)) {
            "config of [$categoryName] is null"
        }
        val configJson = JSONObject(configModel.configContent)
        val value: String? = if (configJson.has(keyName) && !configJson.isNull(keyName)) {
            configJson.optString(keyName)
        } else null
        return checkNotNull(value) { "value of [$keyName] is null" }
    }

    private fun logValidSecretKey(
        url: String,
        appendSecretResult: Result<String>?,
        actualMD5: String?,
        secretKey: String?,
        valid: Boolean,
        error: Throwable?
    ){
        // Null entries are filtered out, so a failure trace holds only url, secretKey, valid and
        // error.
        UBTLogUtil.logDevTrace(
            "dev_eval_js_valid_secret_key",
            mutableMapOf<String, Any?>(
                "url" to url,
                "appendSecretInfo" to appendSecretResult?.exceptionOrNull()?.message,
                "actualMD5" to actualMD5,
                "secretKey" to secretKey,
                "valid" to valid,
                "error" to error?.stackTraceToString()
            ).filterValues { it != null }.toMutableMap()
        )
    }

    fun validSecretKey(url: String, secretKey: String?): Boolean {
        return try {
            if( secretKey != null ){
                val newResult = runCatching {
                    getAppendSecretOrThrow()
                }
                // getOrThrow rethrows any config failure, which the catch below then logs.
                val actualMD5 = (url + newResult.getOrThrow()).toMD5()
                actualMD5.equals(secretKey,true).also {
                    logValidSecretKey(url, newResult, actualMD5, secretKey, valid = it, error = null)
                }
            } else throw IllegalStateException("'secretKey' is null")
        } catch (e: Throwable) {
            logValidSecretKey(url, null, null, secretKey,false, e)
            false
        }
    }
}
