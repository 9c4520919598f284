/*
 * Starts speech recognition from bridge parameters. Four string fields are required and
 * alternative language codes are optional. The native API's boolean outcome goes back to the
 * caller under the "start" key.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap

class StartRecongnizeAction(
    private val param: ReadableMap?,
    private val plugin: TGPlugin,
    private val functionName: String,
    private val callback: Callback?,
) {
    fun execute() {
        val languageCode = param?.getString("languageCode")
        val provider = param?.getString("provider")
        val sessionId = param?.getString("sessionId")
        val tid = param?.getString("tid")
        // This list is optional; each element is turned into text by a string template, so a null
        // entry becomes "null".
        val alternativeLanguageCodes = param?.getArray("alternativeLanguageCodes")?.toArrayList()?.map { "$it" }
        // All four values must be present; if any one is missing, the whole call fails before
        // recognition starts.
        if (languageCode == null ||
            provider == null ||
            sessionId == null ||
            tid == null
        ) {
            plugin.fail(functionName, "param error", callback)
        } else {
            val result = plugin.nativeApi.startRecongnize(languageCode, provider, sessionId, tid, alternativeLanguageCodes)
            val resultMap = WritableNativeMap()
            resultMap.putBoolean("start", result)
            plugin.success(functionName, resultMap, callback)
        }
    }
}
