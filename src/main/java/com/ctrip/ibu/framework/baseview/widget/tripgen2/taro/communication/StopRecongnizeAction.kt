/*
 * Stops the recognition session named by "sessionId" and reports success with no payload once the
 * native stop call returns; a missing id fails the call instead.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

class StopRecongnizeAction(
    private val param: ReadableMap?,
    private val plugin: TGPlugin,
    private val functionName: String,
    private val callback: Callback?,
) {
    fun execute() {
        val sessionId = param?.getString("sessionId")
        if (sessionId == null) {
            plugin.fail(functionName, "param error", callback)
        } else {
            plugin.nativeApi.stopRecongnize(sessionId)
            plugin.success(functionName, null, callback)
        }
    }
}
