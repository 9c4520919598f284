/*
 * Shows a date picker for React Native under the plugin name "IBUDatePickerNew". selectDate parses
 * the request map into an IBUDatePickerContainerNew.Model and switches to the main thread through
 * a one-item Flowable. There it builds and shows IBUDatePickerViewNew, but only if the activity is
 * still alive. Picking a time sends a success reply that carries the time string. Cancelling sends
 * a success reply with no extra data.
 */
package com.ctrip.ibu.crnplugin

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
    override fun getPluginName(): String {
        return "IBUDatePickerNew"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @CRNPluginMethod("selectDate")
    fun selectDate(activity: Activity?, function: String, param: ReadableMap, callback: Callback) {
        // A supported redirect skips the picker entirely.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 215, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }

        // The map's string form must be valid JSON. JSONObject throws JSONException otherwise, and
        // the re-serialized text is what JsonUtil parses.
        val jsonObject = param.toString()
        try {
            val json = JSONObject(jsonObject).toString()
            val model = JsonUtil.fromJson(json, IBUDatePickerContainerNew.Model::class.java)
            // If parsing yields no model, no picker is shown and the callback is never called.
            if (model != null) {
                // The empty string is only a trigger. observeOn moves its delivery to the Android
                // main thread, where the view is created.
                Flowable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<String?> {
                            override fun accept(s: String?) {
                                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 216, arrayOf(String::class.java)).isSupported) {
                                    return
                                }

                                // The activity is checked when the main-thread work runs, since it
                                // may have finished after the request arrived. In that case the
                                // callback is not called.
                                if (activity == null || activity.isDestroyed || activity.isFinishing) {
                                    return
                                }
                                IBUDatePickerViewNew(activity)
                                        .setData(model, object : IBUDatePickerContainerNew.Callback {
                                            override fun callback(time: String?) {
                                                if (PatchProxy.proxy(arrayOf(time), this, changeQuickRedirect, false, 218, arrayOf(String::class.java)).isSupported) {
                                                    return
                                                }

                                                // The chosen time is passed as a second argument
                                                // after the success map.
                                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), time)
                                            }
                                        }, object : IBUDatePickerContainerNew.CancelCallback {
                                            override fun cancelCallback() {
                                                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 219, arrayOf<Class<*>>()).isSupported) {
                                                    return
                                                }

                                                // Cancel also reports success, so JavaScript can
                                                // tell it apart from a pick only by the missing time
                                                // argument.
                                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
                                            }
                                        })
                                        .show()
                            }
                        })
            }
        } catch (e: JSONException) {
            // A malformed request is only logged. The JavaScript callback receives no reply in
            // this case.
            e.printStackTrace()
        }
    }
}
