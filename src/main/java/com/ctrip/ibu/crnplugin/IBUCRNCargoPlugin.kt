/*
 * Serves a "getCargoValue" request from React Native under the plugin name "IBUCargo". It reads
 * appId, key and an optional locale from the request map, queries the Cargo engine with them, and
 * returns the value under "result". If appId or key is missing, the caller gets a failure reply.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity

import com.ctrip.ibu.cargo.Cargo
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUCRNCargoPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "IBUCargo"
    }

    companion object {

        /**
         * Keys read from the request map and written to the reply map; they must match the
         * JavaScript side's field names.
         */
        private const val APP_ID = "appId"
        private const val KEY = "key"
        private const val LOCALE = "locale"
        private const val RESULT = "result"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @CRNPluginMethod("getCargoValue")
    fun getCargoValue(activity: Activity, function: String?, param: ReadableMap?, callback: Callback?) {
        // When PatchProxy reports the call as supported, the redirected code has handled it and
        // this body is skipped.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 199, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        val appId = param?.getString(APP_ID)
        val key = param?.getString(KEY)
        val locale = param?.getString(LOCALE)

        // Both appId and key are required, so a null param map or a blank entry ends here with a
        // failure callback. Locale is optional.
        if (appId.isNullOrEmpty() || key.isNullOrEmpty()) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, "appid or key must not be empty"))
            return
        }

        // The non-null assertions cannot fail here, because the empty check above returned for
        // null values.
        val engine = Cargo.engine().appId(appId!!).key(key!!)

        // With no locale in the request, the engine keeps whatever locale it uses by default.
        if (!locale.isNullOrEmpty())
            engine.locale(locale)

        val resultMap = WritableNativeMap()
        val result = engine.value
        // A null engine value is sent as a null "result" inside a success reply, not as a failure.
        resultMap.putString(RESULT, result as String?)
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), resultMap)
    }
}
