/*
 * Provides the React Native module registered as TripHome. Its one method asks the home module,
 * through CMPC, for home-city data and returns it as a React map.
 */
package com.ctrip.ibu.framework.common.crn.modules

import com.ctrip.ibu.framework.cmpc.CMPC
import com.facebook.fbreact.specs.NativeTripHomeSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule
import ctrip.crn.utils.ReactNativeJson
import org.json.JSONObject

@ReactModule(name = "TripHome")
class NativeTripHomeModule(reactContext: ReactApplicationContext) : NativeTripHomeSpec(reactContext) {

    override fun getHomeCityInfo(): WritableMap {
        // Starts as an empty map, so the caller gets an empty map rather than null when no
        // JSONObject comes back.
        var rnJson: WritableMap = WritableNativeMap()
        // The safe cast turns both a null result and a non-JSONObject result into null.
        val crnJsonData = CMPC.call("home", "getHomeCityInfo", null) as? JSONObject
        if (crnJsonData != null) {
            rnJson = ReactNativeJson.convertJsonToMap(crnJsonData)
        }
        return rnJson
    }
}
