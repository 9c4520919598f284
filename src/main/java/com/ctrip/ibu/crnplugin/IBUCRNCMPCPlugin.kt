/*
 * Bridges React Native calls to CMPC under the plugin name "IBUCMPC". Both methods read module,
 * method and params from the JS map and convert params to a HashMap. They pass these to CMPC, turn
 * the returned data into JSON, log it under "ibu.rnplugin.cmpc", and send it back with a success
 * map. call waits on CMPC.call directly, while callAsync answers from the CMPCCallBack.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.utility.CTLog
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

class IBUCRNCMPCPlugin : CRNPlugin {

    @CRNPluginMethod("call")
    fun call(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        val module = param?.getString("module")
        // A missing method is passed as an empty string, while a missing module or params is
        // passed as null.
        val method = param?.getString("method")
        val params = param?.getMap("params")?.toHashMap()
        val result = ReactNativeJson.toJson(CMPC.call(module, method.orEmpty(), params))
        CTLog.d("ibu.rnplugin.cmpc", String.format("module:[%s],method:[%s],params:[%s],result:[%s]", module, method, params, result))
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result)
    }

    @CRNPluginMethod("callAsync")
    fun callAsync(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        val module = param?.getString("module")
        val method = param?.getString("method")
        val params = param?.getMap("params")?.toHashMap()
        // The JS callback is invoked only when CMPC delivers onResult; module, method and params
        // are captured for the log line.
        CMPC.callAsync(module, method.orEmpty(), params, object : CMPCCallBack {
            override fun onResult(data: Any?) {
                val result = ReactNativeJson.toJson(data)
                CTLog.d("ibu.rnplugin.cmpc", String.format("module:[%s],method:[%s],params:[%s],result:[%s]", module, method, params, result))
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result)
            }
        })
    }

    override fun getPluginName(): String {
        return "IBUCMPC"
    }

}
