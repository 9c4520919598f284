/*
 * Registers the web view with React Native by supplying one RNCWebViewModule, built on the given
 * context, and one RNCWebViewManager. Both factory methods first call PatchProxy. If the result
 * reports isSupported, they return that result cast to the list type instead of the default lists.
 */
package com.ctrip.ibu.crnplugin.crnwebview

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class RNCWebViewPackage : ReactPackage {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun createNativeModules(reactContext: ReactApplicationContext): List<RNCWebViewModule> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(reactContext), this, changeQuickRedirect, false, 683, arrayOf<Class<*>>(ReactApplicationContext::class.java))
        return if (result.isSupported) {
            result.result as List<RNCWebViewModule>
        } else listOf(
                RNCWebViewModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<RNCWebViewManager> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(reactContext), this, changeQuickRedirect, false, 684, arrayOf<Class<*>>(ReactApplicationContext::class.java))
        // Without a patched result, every call returns a new RNCWebViewManager, which takes no
        // context, unlike the module.
        return if (result.isSupported) {
            result.result as List<RNCWebViewManager>
        } else listOf(
                RNCWebViewManager())
    }
}
