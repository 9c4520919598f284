/*
 * Bridges script calls under the plugin name "IBUCMPC" to the CMPC module dispatcher. Both methods
 * read "module", "method" and a "params" map from options, pass them to CMPC, turn the result into
 * a React Native value with ReactNativeJson.toJson, log one debug line under tag
 * "ibu.rnplugin.cmpc", and reply through the callback with a success map plus that value. call
 * replies before returning, while callAsync replies from CMPCCallBack.onResult, whenever CMPC
 * invokes it. Neither method sends a failure map; the reply is marked a success whatever CMPC
 * returns.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.utility.CTLog
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

public class IBUCRNCMPCPlugin : CRNPlugin {

    override fun getPluginName(): String = "IBUCMPC"

    @CRNPluginMethod("call")
    fun call(activity: Activity, function: String?, options: ReadableMap?, callback: Callback?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(activity, function, options, callback), this, changeQuickRedirect, false, 7927, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java))  // ktlint-disable
        if (patchRedirect.isSupported) {
            return
        } else {
            // With null options, module, method and params are all null and are passed to CMPC
            // that way.
            var module = options?.getString("module")
            var method = options?.getString("method")
            // The nested ReadableMap is turned into a plain HashMap so CMPC receives ordinary
            // values.
            var params = options?.getMap("params")?.toHashMap()
            var result = CMPC.call(module, method, params)

            var rnResult = ReactNativeJson.toJson(result)
            var log = String.format("module:[%s],method:[%s],params:[%s],result:[%s]", module, method, params, rnResult)
            CTLog.d("ibu.rnplugin.cmpc", log)
            // The success map comes first and the converted result second, so script code gets
            // both in one callback.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), rnResult)
        }
    }

    @CRNPluginMethod("callAsync")
    fun callAsync(activity: Activity, function: String?, options: ReadableMap?, callback: Callback?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(activity, function, options, callback), this, changeQuickRedirect, false, 7928, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java))  // ktlint-disable
        if (patchRedirect.isSupported) {
            return
        } else {
            var module = options?.getString("module")
            var method = options?.getString("method")
            var params = options?.getMap("params")?.toHashMap()
            // module, method and params are captured by the anonymous callback so the later log
            // line can still show them.
            CMPC.callAsync(module, method, params, object : CMPCCallBack {
                override fun onResult(result: Any?) {
                    // Inside the anonymous object, changeQuickRedirect resolves to the enclosing
                    // class's companion field, while the object itself is passed as the instance.
                    val patchRedirect = PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 7929, arrayOf(Any::class.java))  // ktlint-disable
                    if (patchRedirect.isSupported) {
                        return
                    } else {
                        var rnResult = ReactNativeJson.toJson(result)
                        var log = String.format("module:[%s],method:[%s],params:[%s],result:[%s]", module, method, params, rnResult)
                        CTLog.d("ibu.rnplugin.cmpc", log)
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), rnResult)
                    }
                }
            })
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
