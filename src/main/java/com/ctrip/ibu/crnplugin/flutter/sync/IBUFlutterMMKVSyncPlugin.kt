/*
 * Reads a stored boolean. getBoolean checks that domain and key are both present as Strings, then
 * reads the value with false as the default and reports it as 1 or 0. A failed check adds an error
 * to the reply.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin

import ctrip.foundation.storage.CTKVStorage

class IBUFlutterMMKVSyncPlugin : DartNativeBasePlugin {
    override fun getPluginName() = "IBUMMKV"

    @SyncPluginMethod
    fun getBoolean(requestData: HashMap<String, Any>): Map<String, Any?> {
        if (!requestData.containsKey(DOMAIN)) {
            return jsonResult(0, "Missing key of '$DOMAIN'.")
        }
        val store = requestData[DOMAIN]
        // A null or non-String domain also returns result 0. Only the error key tells this apart
        // from a stored false.
        if (store !is String) {
            return jsonResult(0, "Domain should not be null or empty.")
        }
        if (!requestData.containsKey(KEY)) {
            return jsonResult(0, "Missing key of '$KEY'.")
        }
        val key = requestData[KEY]
        if (key !is String) {
            return jsonResult(0, "Key should not be null or empty.")
        }
        // The stored flag is reported as 1 or 0
        return jsonResult(
            if (CTKVStorage.getInstance().getBoolean(store, key, false)) 1 else 0,
            null
        )
    }

    companion object {

        const val DOMAIN = "domain"
        const val KEY = "key"

        fun jsonResult(result: Any?, error: String?): Map<String, Any?> {
            // Any non-null error is added, even an empty one.
            return if (error != null) {
                mapOf("result" to result, "error" to error)
            } else {
                mapOf("result" to result)
            }
        }
    }
}
