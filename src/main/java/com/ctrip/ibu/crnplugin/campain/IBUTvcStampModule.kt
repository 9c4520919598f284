/*
 * Registers a React Native module named TVCCampain whose two methods JavaScript can call but which
 * do no work. setupCampain returns after its PatchProxy check, and dismiss has an empty body.
 */
package com.ctrip.ibu.crnplugin.campain

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUTvcStampModule (reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName(): String {
        return "TVCCampain"
    }

    @ReactMethod
    fun setupCampain(productLine: String, productId: String, pageId: String) {
        // Only setupCampain consults PatchProxy; dismiss has no such check and always does
        // nothing.
        if (PatchProxy.proxy(arrayOf<Any?>(productLine, productId, pageId), this, changeQuickRedirect, false, 432, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java)).isSupported) {
            return
        }
        //Do nothing
    }

    @ReactMethod
    fun dismiss() {
        //Do nothing
    }
}
