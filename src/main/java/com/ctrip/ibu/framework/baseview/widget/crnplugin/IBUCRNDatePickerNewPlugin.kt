/*
 * Shows a date picker for a React Native page under the plugin name "IBUDatePickerNew" and sends
 * the user's choice back. selectDate turns the page's parameter map into a picker Model by passing
 * it through JSON. It then switches to the main thread, builds the picker view, and passes it two
 * inner callback objects. Each callback holds the function name and page callback from its call.
 * The OK path sends the picked result string, and the cancel path sends a bare success map. If
 * parsing fails, no model is produced, or the activity is gone, the page gets no reply at all.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerContainerNew
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerViewNew
import com.ctrip.ibu.utility.JsonUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject

class IBUCRNDatePickerNewPlugin : CRNPlugin {

    /**
     * Captures the function name and page callback so the picker can report a confirmed choice
     * after selectDate has returned.
     */
    private inner class CallbackInnerOk : IBUDatePickerContainerNew.Callback {
        private var function: String? = null
        private var callback: Callback? = null

        constructor(function: String?, callback: Callback?) {
            this.function = function
            this.callback = callback
        }

        override fun callback(result: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 7947, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }
            // The picker's result string goes back as the success payload.
            CRNPluginManager.gotoCallback(callback,
                    CRNPluginManager.buildSuccessMap(function), result)
        }
    }

    /**
     * Handles dismissal. It replies with a success map and no payload, so the page tells a cancel
     * from a pick only by the missing result.
     */
    private inner class CallbackInnerCancel : IBUDatePickerContainerNew.CancelCallback {
        private var function: String? = null
        private var callback: Callback? = null

        constructor(function: String?, callback: Callback?) {
            this.function = function
            this.callback = callback
        }

        override fun cancelCallback() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7948, arrayOf<Class<*>>()).isSupported) {
                return
            }
            // No payload is passed here, unlike the OK path.
            CRNPluginManager.gotoCallback(callback,
                    CRNPluginManager.buildSuccessMap(function))
        }
    }

    override fun getPluginName(): String {
        return "IBUDatePickerNew"
    }

    @CRNPluginMethod("selectDate")
    fun selectDate(
            activity: Activity?, function: String, param: ReadableMap, callback: Callback) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, function, param, callback), this, changeQuickRedirect, false, 7944, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        // The map's string form is parsed as JSON. A JSONException is caught below, only printed,
        // and no callback is sent.
        val string: String = param.toString()
        try {
            val jsonObject: JSONObject = JSONObject(string)
            val jsonString: String = jsonObject.toString()
            // A null model ends the call silently, with no picker and no reply.
            val model: IBUDatePickerContainerNew.Model? = JsonUtil.fromJson(jsonString, IBUDatePickerContainerNew.Model::class.java)
            if (model != null) {
                // Show the picker on the main thread
                Flowable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<String?> {
                            // Runs on the main thread for the single emitted item, whose value is
                            // ignored.
                            override fun accept(t: String?) {
                                if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 7945, arrayOf<Class<*>>(String::class.java)).isSupported) {
                                    return
                                }
                                // A null, destroyed or finishing activity stops the picker from
                                // being shown, and the page then never receives a reply.
                                if (activity == null || activity.isDestroyed || activity.isFinishing) {
                                    return
                                }
                                // Each picker gets its own OK and cancel callbacks bound to this
                                // call's function name and page callback.
                                IBUDatePickerViewNew(activity)
                                        .setData(model,
                                                CallbackInnerOk(function, callback),
                                                CallbackInnerCancel(function, callback))
                                        .show()
                            }
                        })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by all instances and by the inner callbacks' PatchProxy checks; a null value
         * means no call is redirected.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
