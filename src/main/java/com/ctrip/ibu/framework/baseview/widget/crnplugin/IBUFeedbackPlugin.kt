/*
 * Opens the in-app feedback page from React Native. showFeedbackWithTopic reads topic from the
 * argument map and schedules a runnable on the Execs.main() executor. That runnable routes to
 * "mytrip"/"feedBackOnApp" with a Bundle holding source and origin. The router's onResult passes
 * the result Bundle's success value back to JS through the callback, so JS hears back only when
 * the router reports a result. Exceptions thrown while reading the map or scheduling are logged
 * with CTLog and never reach JS.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import android.os.Bundle
import com.ctrip.ibu.framework.router.IRouterCallBack
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.Execs
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUFeedbackPlugin : CRNPlugin{
    @CRNPluginMethod("showFeedbackWithTopic")
    fun showFeedbackWithTopic(
        activity: Activity,
        function: String,
        map: ReadableMap,
        callback: Callback
    ) {
        // When the proxy result isSupported, the body is skipped, so no page opens and the
        // callback is never called.
        if (PatchProxy.proxy(
                arrayOf(activity, function, map, callback),
                this,
                changeQuickRedirect,
                false,
                8047,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java
                )
            ).isSupported
        ) {
            return
        }
        try{
            // Read on the calling thread and captured by the runnable; it becomes the page's
            // "source" value.
            val topic = map.getString("topic")
            Execs.main().execute(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8048, arrayOf<Class<*>>()).isSupported) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("source", topic)
                    // origin is the same fixed string on every call from this plugin.
                    bundle.putString("origin", "feedback_on_app")
                    Router.goTo(activity, "mytrip", "feedBackOnApp", bundle, object : IRouterCallBack {
                        override fun onResult(protocol: String?, url: String?, result: Bundle) {
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(protocol, url, result),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    8049,
                                    arrayOf<Class<*>>(String::class.java, String::class.java, Bundle::class.java)
                                ).isSupported
                            ) {
                                return
                            }
                            // result["success"] is passed as it is, so whatever type the router
                            // stored there, or null if the key is absent, reaches gotoCallback's
                            // third argument.
                            CRNPluginManager.gotoCallback(
                                callback,
                                CRNPluginManager.buildSuccessMap(function),
                                result["success"]
                            )
                        }
                    })
                }
            })
        }catch (e: Exception) {
            // Only Exception is caught, not every Throwable; the error is logged as text and the
            // callback is not invoked.
            CTLog.e(e.toString())
        }
    }

    override fun getPluginName(): String {
        return "IBUFeedback"
    }

    internal class Model {
        var imagePath: String? = null
        var topic: String? = null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
