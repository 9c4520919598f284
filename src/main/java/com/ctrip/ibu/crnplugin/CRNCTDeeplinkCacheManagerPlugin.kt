/*
 * Exposes a React Native plugin named "CTDeeplinkCacheManager" whose one method returns the
 * deeplink parameters held by CTDeepLinkCacheManager as a string map.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.ctrip.ibu.framework.common.link.CTDeepLinkCacheManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class CRNCTDeeplinkCacheManagerPlugin : CRNPlugin {

    @CRNPluginMethod("getCachedDeeplinkParams")
    fun getCachedDeeplinkParams(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        val result = WritableNativeMap()
        // Each value is stored through toString(), so JS receives only string values whatever the
        // cached type.
        for ((t, u) in CTDeepLinkCacheManager.getCachedDeeplinkParams()) {
            result.putString(t, u.toString())
        }
        // Reports success with the filled map; an empty cache yields an empty map.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result)
    }

    override fun getPluginName(): String {
        return "CTDeeplinkCacheManager"
    }

}
