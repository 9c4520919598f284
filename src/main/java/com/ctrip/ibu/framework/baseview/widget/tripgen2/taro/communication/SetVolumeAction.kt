/*
 * Sets the native API volume from the bridge's "volume" number and reports success, or a parameter
 * error when no parameter map arrived.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

class SetVolumeAction(
    private val param: ReadableMap?,
    private val plugin: TGPlugin,
    private val functionName: String,
    private val callback: Callback?,
) {
    fun execute() {
        // Narrowed to Float, the type assigned to the native volume.
        val volume = param?.getDouble("volume")?.toFloat()
        if (volume == null) {
            plugin.fail(functionName, "param error", callback)
        } else {
            plugin.nativeApi.volume = volume
            plugin.success(functionName, null, callback)
        }
    }
}
