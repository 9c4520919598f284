/*
 * Exposes three Flutter-callable methods under the channel name below. Each passes its activity,
 * engine, request and result unchanged to a shared DebugTripKitFlutterApi, which other code must
 * assign to the companion field beforehand.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class IBUFlutterTripKitInfoPlugin : CTBaseFlutterPlugin() {

    /**
     * Name the Flutter side uses to address this plugin; the three annotated methods are its
     * callable entries.
     */
    override fun getPluginName(): String {
        return "IBUFlutterTripKitDemo"
    }

    @CTFlutterPluginMethod
    fun getTripKitDetailInfo(
        activity: Activity,
        flutterEngineWrapper: FlutterEngine,
        requestData: JSONObject,
        result: MethodChannel.Result
    ) {
        // While debugTripKitApi is still null the safe call skips the delegate, so result gets
        // neither a success nor an error reply.
        debugTripKitApi?.getTripKitDetailInfo(activity, flutterEngineWrapper, requestData, result)
    }

    @CTFlutterPluginMethod
    fun getTripKitExampleConfigJson(
        activity: Activity,
        flutterEngineWrapper: FlutterEngine,
        requestData: JSONObject,
        result: MethodChannel.Result
    ) {
        debugTripKitApi?.getTripKitExampleConfigJson(activity, flutterEngineWrapper, requestData, result)
    }

    @CTFlutterPluginMethod
    fun getTripKitTestJson(
        activity: Activity,
        flutterEngineWrapper: FlutterEngine,
        requestData: JSONObject,
        result: MethodChannel.Result
    ) {
        debugTripKitApi?.getTripKitTestJson(activity, flutterEngineWrapper, requestData, result)
    }

    companion object {
        var debugTripKitApi : DebugTripKitFlutterApi? = null
    }
}
