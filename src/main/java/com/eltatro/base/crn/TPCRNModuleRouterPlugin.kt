/*
 * Exposes a React Native bridge plugin named ModuleRouter for navigation requested from
 * JavaScript. openDeeplink passes a link to DeeplinkRouter and replies with whether routing
 * succeeded. modalPage opens another React Native page through RnRouter with fixed presentation
 * settings and caller-supplied extras. Both methods first offer the call to PatchProxy and close
 * AppMethodBeat on each path. Both also print and swallow any exception, and in that case callback
 * is not invoked.
 */
package com.eltatro.base.crn

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.business.pic.album.utils.DensityUtils
import app.jsbridge.RnRouter
import deeplink.router.DeeplinkRouter

class TPCRNModuleRouterPlugin : CRNPlugin {

    override fun getPluginName(): String {
        return "ModuleRouter"
    }

    @CRNPluginMethod("openDeeplink")
    fun openDeeplink(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        AppMethodBeat.i(2433)
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21384,
                arrayOf(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(2433)
            return
        }
        try {
            // A missing deeplink becomes an empty string and is still passed to the router, whose
            // boolean result is sent back as isSuccess.
            val deeplink = param.getString("deeplink") ?: ""
            val isSuccess = DeeplinkRouter().routeDeeplink(activity, deeplink);

            // The reply is built with buildSuccessMap whatever the routing outcome, so the caller
            // must read isSuccess to learn whether the link was handled.
            CRNPluginManager.gotoCallback(
                callback,
                CRNPluginManager.buildSuccessMap(function),
                WritableNativeMap().apply {
                    putBoolean("isSuccess", isSuccess)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(2433)
    }

    @CRNPluginMethod("modalPage")
    fun modalPage(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        AppMethodBeat.i(2434)
        if (PatchProxy.proxy(
                arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                21385,
                arrayOf(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(2434)
            return
        }
        try {
            val params = param.getMap("params")
            val initialProperties = param.getMap("initialProperties")
            val pageName = param.getString("pageName")


            // Entries are written in order, so keys from params override the three fixed
            // presentation settings, and keys from initialProperties override both. Every value is
            // stored in its toString form.
            val ext = HashMap<String, String>().apply {
                put("isTransparentBg", "yes")
                put("showType", "present")
                put("transparentstatusbar", "1")
                params?.toHashMap()?.let {
                    for (entry in it) {
                        put(entry.key, entry.value.toString())
                    }
                }
                initialProperties?.toHashMap()?.let {
                    for (entry in it) {
                        // height arrives in dp and is passed on in pixels
                        if ("height" == entry.key) {
                            val height = DensityUtils.dp2px(activity, entry.value.toString().toFloat())
                            put(entry.key, height.toString())
                        } else {
                            put(entry.key, entry.value.toString())
                        }
                    }
                }
            }

            // pageName is null when the key is absent and is passed to RnRouter unchanged. Success
            // is reported as soon as openPage returns without throwing.
            RnRouter.openPage(pageName, ext)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(2434)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
