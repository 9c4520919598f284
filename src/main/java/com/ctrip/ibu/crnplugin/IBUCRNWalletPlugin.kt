/*
 * Bridges wallet requests from React Native to IBUWalletApi and to SamsungWalletUtil.
 * getSupportWallet and addToWallet first make sure an IBUWalletApi exists for the calling
 * FragmentActivity. They then pass the params, function name and callback to it, and it answers
 * the caller. An exception along that path is turned into a failed map. retrieveDeviceInfo leaves
 * the wallet state untouched and replies with the model name and country code from
 * SamsungWalletUtil.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.common.wallet.IBUWalletApi
import com.ctrip.ibu.framework.common.wallet.samsung.SamsungWalletUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUCRNWalletPlugin : CRNPlugin {

    /**
     * Created with the FragmentActivity that calls in and reused for later calls from that same
     * activity; a call from another activity creates a new one.
     */
    private var walletApi: IBUWalletApi? = null
    /**
     * Records which activity walletApi was built for; createWalletApi compares against it by
     * reference.
     */
    private var walletActivity: FragmentActivity? = null
    private fun createWalletApi(context: FragmentActivity) {
        // Identity check: if activity A calls and then activity B, the second call builds a new
        // IBUWalletApi for B and the one for A is no longer held.
        if (walletApi == null || walletActivity !== context) {
            walletApi = IBUWalletApi(context)
            walletActivity = context
        }
    }

    override fun getPluginName(): String {
        return "IBUCRNWalletPlugin"
    }

    @CRNPluginMethod("getSupportWallet")
    fun getSupportWallet(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        try {
            // An activity that is not a FragmentActivity returns at once, without any callback.
            val fragmentActivity = activity as? FragmentActivity ?: return
            createWalletApi(fragmentActivity)
            // Replying, whether with success or failure, is left to IBUWalletApi.
            walletApi?.getSupportWallet(param, function, callback)
        } catch (e: Exception) {
            // Every exception raised while creating or calling IBUWalletApi gets this same failure
            // message, whatever its cause.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "params parse error"))
            e.printStackTrace()
        }
    }

    @CRNPluginMethod("addToWallet")
    fun addToWallet(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        try {
            val fragmentActivity = activity as? FragmentActivity ?: return
            createWalletApi(fragmentActivity)
            walletApi?.addToWallet(param, function, callback)
        } catch (e: Exception) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "params parse error"))
            e.printStackTrace()
        }
    }

    @CRNPluginMethod("retrieveDeviceInfo")
    fun retrieveDeviceInfo(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        // The reply has the same shape as the Samsung wallet plugin's retrieveDeviceInfo, and
        // there is no try block, so an exception from SamsungWalletUtil propagates to the caller.
        val deviceInfo = SamsungWalletUtil.retrieveDeviceInfo(activity)
        CRNPluginManager.gotoCallback(callback,
                CRNPluginManager.buildSuccessMap(function),
                WritableNativeMap().apply {
                    putString("modelName", deviceInfo.modelName)
                    putString("countryCode", deviceInfo.countryCode)
                })
    }
}
