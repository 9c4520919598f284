/*
 * Declares three debug calls from Flutter into native code. Each call receives the host Activity,
 * the engine, the JSON request, and a MethodChannel result through which the implementation must
 * answer.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

interface DebugTripKitFlutterApi {

    fun getTripKitDetailInfo(
        activity: Activity,
        flutterEngineWrapper: FlutterEngine,
        requestData: JSONObject,
        result: MethodChannel.Result
    )

    fun getTripKitExampleConfigJson(
        activity: Activity,
        flutterEngineWrapper: FlutterEngine,
        requestData: JSONObject,
        result: MethodChannel.Result
    )

    fun getTripKitTestJson(
        activity: Activity,
        flutterEngineWrapper: FlutterEngine,
        requestData: JSONObject,
        result: MethodChannel.Result
    )
}
