/*
 * Opens a native image preview from a React Native request and reports back an index from the
 * preview's result. show converts the bridge map into an IBUImagePreviewActivity.Model by way of
 * JSON text. It then hands the router call to the executor returned by Execs.main(). When the
 * preview reports back, its Bundle's "index" goes to the JS callback together with a success map
 * built for the called function.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import android.os.Bundle

import com.ctrip.ibu.framework.baseview.widget.image.IBUImagePreviewActivity
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

import com.ctrip.ibu.framework.router.IRouterCallBack

import org.json.JSONObject

class IBUCRNImagePreviewPlugin : CRNPlugin {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getPluginName(): String {
        return "IBUPhotoBrowser"
    }

    @CRNPluginMethod("show")
    fun show(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        // A supported PatchProxy result skips parsing, the preview and the callback.
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                280,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java)
            ).isSupported) {
            return
        }

        try {
            // The map's string form is parsed with org.json and serialized again before
            // JsonUtil.fromJson builds the Model. Text that fails to parse throws and ends in the
            // catch below.
            val json = JSONObject(param.toString())
            val model = JsonUtil.fromJson(json.toString(), IBUImagePreviewActivity.Model::class.java)
            // When no Model can be built, the method returns without calling callback, so JS gets
            // no reply.
            model ?: return
            // The router call is handed to the executor from Execs.main() instead of running
            // inline.
            Execs.main().execute(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(),
                            this,
                            changeQuickRedirect,
                            false,
                            281,
                            arrayOf<Class<*>>()).isSupported) {
                        return
                    }

                    // model.index and the list from getimageList are passed to the preview
                    // unchanged.
                    IBUImagePreviewActivity.router(activity, model.index, model.getimageList(), object : IRouterCallBack {
                        override fun onResult(p0: String?, p1: String?, data: Bundle) {
                            if (PatchProxy.proxy(
                                    arrayOf(p0, p1, data),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    282,
                                    arrayOf<Class<*>>(
                                        String::class.java,
                                        String::class.java,
                                        Bundle::class.java)
                                ).isSupported) {
                                return
                            }

                            // Sends the success map for function plus the Bundle's "index" int,
                            // which is 0 when the Bundle has no such key.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), data.getInt("index", 0))
                        }
                    })
                }
            })
        } catch (e: Exception) {
            // Parse and scheduling failures are only logged, and callback is not called.
            CTLog.e(e.toString())
        }
    }
}
