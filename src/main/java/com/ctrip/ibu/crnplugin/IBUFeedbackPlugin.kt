/*
 * Lets script code open the in-app feedback page for a topic and hear back when it finishes.
 * showFeedbackWithTopic reads the topic and posts a Runnable to the main thread. That Runnable
 * routes to the mytrip feedBackOnApp page with a Bundle, and the router's onResult forwards the
 * returned "success" value to the script callback. Every entry point first asks PatchProxy about
 * changeQuickRedirect and returns at once when the call is taken.
 */
package com.ctrip.ibu.crnplugin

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

class IBUFeedbackPlugin : CRNPlugin {
    companion object {
        /**
         * Starts as null and is consulted by PatchProxy on each entry. The anonymous Runnable and
         * IRouterCallBack below have no companion of their own, so they resolve to this same
         * field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getPluginName(): String {
        // The plugin's name as returned to CRNPlugin; script callers must use this exact string.
        return "IBUFeedback"
    }

    @CRNPluginMethod("showFeedbackWithTopic")
    fun showFeedbackWithTopic(activity: Activity, function: String, param: ReadableMap, callback: Callback) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback),
                        this, changeQuickRedirect, false, 344,
                        arrayOf<Class<*>>(Activity::class.java,
                                String::class.java,
                                ReadableMap::class.java,
                                Callback::class.java)).isSupported) {
            return
        }
        try {
            // The topic is read before the thread hop, so a failure here is caught below. Anything
            // thrown later inside the Runnable runs on the main thread, outside this try.
            val topic = param.getString("topic")
            Execs.main().execute(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(),
                                    this, changeQuickRedirect, false, 345, arrayOf<Class<*>>()).isSupported) {
                        return
                    }
                    val bundle = Bundle()
                    // source carries the caller's topic, while origin is always feedback_on_app on
                    // this path.
                    bundle.putString("source", topic)
                    bundle.putString("origin", "feedback_on_app")
                    Router.goTo(activity, "mytrip", "feedBackOnApp", bundle, object : IRouterCallBack {

                        override fun onResult(key: String?, path: String?, bundle: Bundle?) {
                            if (PatchProxy.proxy(arrayOf(key, path, bundle),
                                            this, changeQuickRedirect, false, 346,
                                            arrayOf<Class<*>>(String::class.java,
                                                    String::class.java,
                                                    Bundle::class.java)).isSupported) {
                                return
                            }
                            // The reply is a success map for function plus the result Bundle's
                            // "success" entry. A null Bundle sends null as that value, and no
                            // reply is sent unless the router calls onResult.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), bundle?.get("success"))
                        }

                    })
                }
            })
        } catch (e: Exception) {
            // The error is only logged; the callback is not invoked on this path, so the caller
            // gets no reply.
            CTLog.e(e.toString())
        }
    }

    /**
     * Mutable holder of two nullable strings, both null until set.
     */
    class Model {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        var topic: String? = null
        var imagePath: String? = null
    }
}
