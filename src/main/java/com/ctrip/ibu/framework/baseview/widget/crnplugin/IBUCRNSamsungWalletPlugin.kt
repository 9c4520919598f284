/*
 * Lets React Native pages read Samsung Wallet device details and open Samsung Wallet through
 * SamsungWalletUtil, as the CRN plugin named IBUSamsungWallet. Unlike the other plugins, neither
 * method here catches exceptions.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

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
        // The callback receives a map holding modelName and countryCode, copied from the device
        // info.
        val result = WritableNativeMap()
        result.putString("modelName" , deviceInfo.modelName)
        result.putString("countryCode" , deviceInfo.countryCode)
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result)
    }

    @Throws(JSONException::class)
    @CRNPluginMethod("addToSamsungWallet")
    fun addToSamsungWallet(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        // A null param becomes the text "null", and a missing url key throws JSONException, which
        // propagates to the caller as declared; no callback is sent in either case or on success.
        val url = JSONObject(param.toString()).get("url").toString()
        SamsungWalletUtil.openSamsungWallet(url, activity)
    }
}
