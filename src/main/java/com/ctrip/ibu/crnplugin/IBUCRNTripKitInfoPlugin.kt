/*
 * Forwards three TripKit JSON requests from React Native to a DebugTripKitCrnApi, passing
 * activity, function name, params and callback through unchanged. The API lives in a companion
 * field, so a single setDebugTripKitApi call applies to every instance of this plugin. It must be
 * registered before the bridge calls arrive for any of them to take effect.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUCRNTripKitInfoPlugin : CRNPlugin {

    override fun getPluginName(): String {
        // JS addresses this plugin by this string, which differs from the class name.
        return "IBUCommonCPTCRNJsonManager"
    }

    @CRNPluginMethod("getTripKitTestJson")
    fun getTripKitTestJson(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        // Only the debug API can reach the callback, so when none is set the JS side gets no reply
        // at all.
        debugTripKitApi?.getTripKitTestJson(activity, function, param, callback)
    }

    @CRNPluginMethod("getTripKitExampleConfigJson")
    fun getTripKitExampleConfigJson(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        debugTripKitApi?.getTripKitExampleConfigJson(activity, function, param, callback)
    }

    @CRNPluginMethod("getTripKitDetailInfo")
    fun getTripKitDetailInfo(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        debugTripKitApi?.getTripKitDetailInfo(activity, function, param, callback)
    }

    companion object {
        // Calls are ignored until a debug API is registered.
        private var debugTripKitApi: DebugTripKitCrnApi? = null

        /**
         * Returns whatever was last set, or null.
         */
        fun getDebugTripKitApi(): DebugTripKitCrnApi? {
            return debugTripKitApi
        }

        /**
         * Passing null clears the registration, after which all three methods do nothing again.
         */
        fun setDebugTripKitApi(debugTripKitApi: DebugTripKitCrnApi?) {
            Companion.debugTripKitApi = debugTripKitApi
        }
    }
}
