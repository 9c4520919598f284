/*
 * Starts audio playback for one bridge call. execute checks the required "url" and passes it, with
 * any extra parameters, to the native API along with a PlayCallback. Success is reported by that
 * callback rather than by execute, so the caller hears back only when playback reports a result.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.AudioPlayCallback
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject

class StartAudioAction(
    private val param: ReadableMap?,
    private val plugin: TGPlugin,
    private val functionName: String,
    private val callback: Callback?,
) {

    /**
     * Turns native playback results into bridge success replies for this call.
     */
    class PlayCallback(
        private val plugin: TGPlugin,
        private val functionName: String,
        private val callback: Callback?,
    ) : AudioPlayCallback {
        override fun success(any: Any?) {
            // Only map results are forwarded, with their keys turned into strings; any other
            // result sends no reply at all.
            if (any is Map<*, *>) {
                val jsonObject = JSONObject()
                for (kv in any) {
                    jsonObject.put("${kv.key}", kv.value)
                }
                plugin.success(functionName, jsonObject, callback)
            }
        }
    }

    fun execute() {
        val url = param?.getString("url")
        if (url == null) {
            plugin.fail(functionName, "param error", callback)
            return
        }
        // A missing or unreadable "params" entry is treated as no extra parameters
        val params = runCatching { param?.getMap("params") }.getOrNull()
        plugin.nativeApi.startAudio(url, params?.toHashMap(), PlayCallback(plugin, functionName, callback))
    }
}
