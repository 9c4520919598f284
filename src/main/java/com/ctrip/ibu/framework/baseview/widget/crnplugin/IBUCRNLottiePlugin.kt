/*
 * React Native module "IBUNativeLottie" with one blocking synchronous method that returns
 * animation data by name. It gives an empty string for an empty name and whenever the lookup
 * throws, so JS always gets a String.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.text.TextUtils

import com.ctrip.ibu.framework.baseview.widget.empty.IBUEmptyViewManager
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class IBUCRNLottiePlugin(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "IBUNativeLottie"
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getAnimation(name: String): String {
        return if (TextUtils.isEmpty(name)) "" else {
            try {
                // The patch flag is true only for "animation_loading_more", compared ignoring
                // case.
                IBULoadingUtil.getAnimationWithPatch(IBUEmptyViewManager.getEmptyView(name), name.equals("animation_loading_more", true))
            } catch (t: Exception) {
                ""
            }
        }
    }
}
