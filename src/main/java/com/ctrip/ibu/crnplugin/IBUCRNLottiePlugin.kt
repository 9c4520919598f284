/*
 * Serves a synchronous React Native module, IBUNativeLottie, that returns an animation string for
 * a named empty view. getAnimation looks the view up through IBUEmptyViewManager and asks
 * IBULoadingUtil for its animation. It returns "" for an empty name or when any step throws.
 */
package com.ctrip.ibu.crnplugin

import android.text.TextUtils

import com.ctrip.ibu.framework.baseview.widget.empty.IBUEmptyViewManager
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IBUCRNLottiePlugin(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A blocking synchronous method returns its value directly to JS, and the JS caller waits
     * while it runs.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getAnimation(name: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(name),
            this,
            changeQuickRedirect,
            false,
            284,
            arrayOf<Class<*>>(String::class.java))
        // A supported patch result replaces the whole lookup and is cast to String.
        if (result.isSupported) {
            return result.result as String
        }
        return try {
            if (TextUtils.isEmpty(name)) {
                ""
            } else {
                val emptyView = IBUEmptyViewManager.getEmptyView(name)
                // The second argument is true only for the name animation_loading_more, in any
                // letter case.
                IBULoadingUtil.getAnimationWithPatch(
                    emptyView,
                    name.equals("animation_loading_more", ignoreCase = true)
                )
            }
        } catch (e: Exception) {
            ""
        }
    }

    override fun getName(): String {
        return "IBUNativeLottie"
    }
}
