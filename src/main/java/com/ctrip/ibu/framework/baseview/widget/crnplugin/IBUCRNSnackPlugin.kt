/*
 * Exposes a "show" method to React Native under the plugin name IBUSnackBar. The JS argument map
 * is turned into JSON text, parsed into Model, and the snack bar is then shown through the
 * executor from Execs.main(). The JS callback fires only when the user taps the snack bar's
 * action, not when the bar appears. The show method, its runnable, the click listener and the
 * Model setters each ask PatchProxy.proxy first and return early when the result isSupported; the
 * companion changeQuickRedirect fields are what those calls read. Parse failures are reported
 * through IbuExceptionHelper instead of reaching the caller.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import android.view.View
import com.ctrip.ibu.framework.baseview.widget.IBUSnackBarUtil
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import java.io.Serializable
import org.json.JSONObject

class IBUCRNSnackPlugin : CRNPlugin {
    @CRNPluginMethod("show")
    fun show(
        activity: Activity,
        function: String,
        map: ReadableMap,
        callback: Callback
    ) {
        // When the proxy result isSupported, the whole body is skipped, so no parsing, no snack
        // bar and no callback happen.
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, function, map, callback),
                this,
                changeQuickRedirect,
                false,
                8030,
                arrayOf<Class<*>?>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java
                )
            ).isSupported
        ) {
            return
        }
        try {
            // Round-trips the map through JSONObject so that JsonUtil receives JSON text; a string
            // form that is not valid JSON throws JSONException, which the catch below handles.
            val json = JSONObject(map.toString()).toString()
            // A null model ends the call without showing anything and without ever calling back to
            // JS.
            val model = JsonUtil.fromJson(json, Model::class.java) ?: return

            Execs.main().execute(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8033, arrayOf<Class<*>?>()).isSupported) {
                        return
                    }
                    // model.duration is passed through unchanged; with no duration key in the JSON
                    // it keeps its initial value LONG, which is 0.
                    IBUSnackBarUtil.show(activity, model.title, model.action, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(v),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    8034,
                                    arrayOf<Class<*>?>(View::class.java)
                                ).isSupported
                            ) {
                                return
                            }
                            // Success is reported only from the click, with a success map built
                            // from the function name and true as the third argument.
                            CRNPluginManager.gotoCallback(
                                callback,
                                CRNPluginManager.buildSuccessMap(function),
                                true
                            )
                        }
                    }, model.duration)
                }
            })
        } catch (t: Throwable) {
            // Any Throwable from parsing or scheduling is reported under GroupName.Public with the
            // tag IBUCRNSnackPlugin and then swallowed, so JS gets no callback.
            IbuExceptionHelper.boom(
                ExceptionData.createBuilder(GroupName.Public, "IBUCRNSnackPlugin")
                    .addException(t).get())
        }
    }

    override fun getPluginName(): String {
        return "IBUSnackBar"
    }

    internal class Model : Serializable {
        /**
         * The setter is private, so only Model itself can change LONG; duration copies its value
         * once, when the instance is built.
         */
        var LONG = 0
            private set
        val SHORT = -1
        val INDEFINITE = -2

        @Expose
        @SerializedName("title")
        var title = ""
            set(title) {
                // When the proxy result isSupported, the assignment is skipped and title keeps its
                // previous value.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(title),
                        this,
                        changeQuickRedirect,
                        false,
                        8031,
                        arrayOf<Class<*>?>(String::class.java)
                    ).isSupported
                ) {
                    return
                }
                field = title
            }

        @Expose
        @SerializedName("action")
        var action = ""
            set(action) {
                // When the proxy result isSupported, the assignment is skipped and action keeps
                // its previous value.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(action),
                        this,
                        changeQuickRedirect,
                        false,
                        8032,
                        arrayOf<Class<*>?>(String::class.java)
                    ).isSupported
                ) {
                    return
                }
                field = action
            }

        @Expose
        @SerializedName("duration")
        var duration = LONG

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
