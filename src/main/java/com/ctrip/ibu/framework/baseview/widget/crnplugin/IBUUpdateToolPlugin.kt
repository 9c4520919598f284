/*
 * Lets React Native script change the app's locale or currency through UpdateTool, registered
 * under the plugin name "IBUUpdateTool". Both bridge methods follow one path: read the key value
 * plus "message" and "source" from the argument map, and reject the call when that value or a
 * FragmentActivity host is missing. Otherwise they hand UpdateTool a success lambda and a failure
 * lambda. Every outcome is answered through CRNPluginManager.gotoCallback, with either a success
 * map or a failed map carrying an "errorCode".
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.locale.UpdateTool
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUUpdateToolPlugin : CRNPlugin {

    @CRNPluginMethod("updateLocale")
    fun updateLocale(activity: Activity, function: String?, map: ReadableMap?, callback: Callback?) {
        val host = activity as? FragmentActivity
        val locale = map?.getString("locale")
        val message = map?.getString("message")
        val source = map?.getString("source")
        // A null map leaves every key null, so it fails here too, while message and source may
        // stay null. The failure is tagged "errorParam" with errorCode "1", which is different
        // from the "changeFailed" answer UpdateTool can give.
        if (locale == null || host == null) {
            CRNPluginManager.gotoCallback(callback,
                CRNPluginManager.buildFailedMap(function, "errorParam"),
                WritableNativeMap().apply { putString("errorCode", "1") })
            return
        }
        // Success sends the success map with no extra data. The failure lambda drops its second
        // argument and returns only errorCode under "changeFailed".
        UpdateTool.changeLocale(host, locale, message, source, {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), null)
        }, { errorCode, _ ->
            CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildFailedMap(function, "changeFailed"),
                WritableNativeMap().apply { putString("errorCode", errorCode) })
        })
    }

    @CRNPluginMethod("updateCurrency")
    fun updateCurrency(activity: Activity, function: String?, map: ReadableMap?, callback: Callback?) {
        val host = activity as? FragmentActivity
        val currency = map?.getString("currency")
        val message = map?.getString("message")
        val source = map?.getString("source")
        // This is the same guard as updateLocale but keyed on "currency". A non-FragmentActivity
        // caller also gets errorCode "1".
        if (currency == null || host == null) {
            CRNPluginManager.gotoCallback(callback,
                CRNPluginManager.buildFailedMap(function, "errorParam"),
                WritableNativeMap().apply { putString("errorCode", "1") })
            return
        }
        // Unlike changeLocale, the failure lambda for changeCurrency receives only the error code.
        UpdateTool.changeCurrency(host, currency, message, source, {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), null)
        }, { errorCode ->
            CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildFailedMap(function, "changeFailed"),
                WritableNativeMap().apply { putString("errorCode", errorCode) })
        })
    }

    /**
     * Script code reaches updateLocale and updateCurrency through this name.
     */
    override fun getPluginName(): String {
        return "IBUUpdateTool"
    }

}
