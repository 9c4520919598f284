/*
 * Exposes Samsung wallet helpers to React Native under the name returned by getPluginName. One
 * method replies with the device model name and country code from SamsungWalletUtil. The other
 * reads a url from the params and hands it, with the activity, to
 * SamsungWalletUtil.openSamsungWallet. Neither method keeps state between calls.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.common.wallet.samsung.SamsungWalletUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONException
import org.json.JSONObject

class IBUCRNSamsungWalletPlugin : CRNPlugin {

    override fun getPluginName(): String = "IBUSamsungWallet"

    @CRNPluginMethod("retrieveDeviceInfo")
    fun retrieveDeviceInfo(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        val deviceInfo = SamsungWalletUtil.retrieveDeviceInfo(activity)
        // The reply pairs the success map for this function name with a second map that holds the
        // two device fields.
        CRNPluginManager.gotoCallback(callback,
                CRNPluginManager.buildSuccessMap(function),
                WritableNativeMap().apply {
                    putString("modelName", deviceInfo.modelName)
                    putString("countryCode", deviceInfo.countryCode)
                })
    }

    @Throws(JSONException::class)
    @CRNPluginMethod("addToSamsungWallet")
    fun addToSamsungWallet(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        // The ReadableMap is turned into a string and parsed again as JSON; a null param becomes
        // the string "null", which JSONObject rejects with a JSONException.
        val jsonObject = JSONObject(param.toString())
        // JSONObject.get throws if "url" is missing, and the callback is never called here,
        // whether the call succeeds or fails.
        val url = jsonObject["url"].toString()
        SamsungWalletUtil.openSamsungWallet(url, activity)
    }
}
