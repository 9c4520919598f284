/*
 * Exposes a toast to React Native as the plugin IBUToast. show converts the param map into a
 * ToastBean and, when the conversion yields a bean, posts a ToastShowTask to the UI thread. No
 * callback is ever invoked.
 */
package com.eltatro.base.crn

import android.app.Activity

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson
import ctrip.foundation.ProguardKeep
import ctrip.foundation.util.threadUtils.ThreadUtils

class TPCRNToastPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "IBUToast"
    }

    @CRNPluginMethod("show")
    fun show(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        val bean = ReactNativeJson.convertToPOJO(param, ToastBean::class.java)
        // A null bean from a failed conversion drops the request without any reply.
        if (bean != null) {
            ThreadUtils.runOnUiThread(ToastShowTask(bean))
        }
    }

    @ProguardKeep
    class ToastBean private constructor() {
        var text: String? = null
        var androidToastInCenter = false
        var duration = 0
    }
}
