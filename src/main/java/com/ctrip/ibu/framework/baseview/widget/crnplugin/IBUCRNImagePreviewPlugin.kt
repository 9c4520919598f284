/*
 * Opens the native image preview from CRN under the name "IBUPhotoBrowser". show parses the
 * argument map into an IBUImagePreviewActivity.Model, routes to the preview on the Execs.main()
 * executor, and passes the index from the router result bundle back through the JS callback.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import android.os.Bundle

import com.ctrip.ibu.framework.baseview.widget.image.IBUImagePreviewActivity
import com.ctrip.ibu.framework.router.IRouterCallBack
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

import org.json.JSONObject

class IBUCRNImagePreviewPlugin : CRNPlugin {

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, map: ReadableMap, callback: Callback) {
        try {
            // Round-trips the map through JSONObject so that JsonUtil gets plain JSON text.
            val mapString = JSONObject(map.toString()).toString()

            // A null model ends the call without opening the preview or invoking the callback.
            val model = JsonUtil.fromJson(mapString, IBUImagePreviewActivity.Model::class.java) ?: return
            Execs.main().execute(object : Runnable {
                override fun run() {
                    IBUImagePreviewActivity.router(activity, model.index, model.getimageList(), object : IRouterCallBack {
                        override fun onResult(action: String?, schema: String?, result: Bundle) {
                            // The callback fires only when the router reports a result; a missing
                            // "index" key yields 0 from getInt.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result.getInt("index"))
                        }
                    })
                }
            })
        } catch (e : Exception) {
            // Errors are only logged, and the JS callback is never called on failure.
            CTLog.e(e.toString())
        }
    }

    override fun getPluginName(): String {
        return "IBUPhotoBrowser"
    }
}
