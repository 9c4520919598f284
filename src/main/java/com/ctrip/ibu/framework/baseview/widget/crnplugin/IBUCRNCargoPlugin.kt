/*
 * Exposes getCargoValue to script code under the plugin name "IBUCargo": it reads appId, key and
 * an optional locale from options, configures a Cargo engine with them and replies with the
 * engine's value under "result". Missing input is rejected before the engine is touched, with a
 * failure map carrying a fixed message.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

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

public class IBUCRNCargoPlugin : CRNPlugin {

    override fun getPluginName(): String = "IBUCargo"

    @CRNPluginMethod("getCargoValue")
    fun getCargoValue(activity: Activity, function: String?, options: ReadableMap?, callback: Callback?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(activity, function, options, callback), this, changeQuickRedirect, false, 7930, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java))  // ktlint-disable
        if (patchRedirect.isSupported) {
            return
        }

        val appId = options?.getString(APP_ID)
        val key = options?.getString(KEY)
        val locale = options?.getString(LOCALE)
        // Null options makes both values null, so it takes this failure path, as do empty strings.
        if (appId.isNullOrEmpty() || key.isNullOrEmpty()) {
            CRNPluginManager.gotoCallback(
                    callback,
                    CRNPluginManager.buildFailedMap(function, "appid or key must not be empty")
            )
            return
        }

        val engine = Cargo.engine()
                .appId(appId)
                .key(key)
        // The locale is set only when non-empty; otherwise the engine keeps whatever locale it has
        // by default.
        if (!locale.isNullOrEmpty()) {
            engine.locale(locale)
        }

        val resultMap = WritableNativeMap().apply {
            // The value is cast to String?, so a null value is stored as a null "result" entry
            // rather than being omitted.
            putString(RESULT, engine.value as String?)
        }
        CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(function),
                resultMap
        )
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Keys read from the options map sent by script code.
         */
        private const val APP_ID = "appId"
        private const val KEY = "key"
        private const val LOCALE = "locale"

        /**
         * Key under which the value is returned to script code.
         */
        private const val RESULT = "result"
    }
}
