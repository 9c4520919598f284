/*
 * Registers payment UI for React Native: no native modules, and a single view manager for the
 * Google Pay button.
 */
package app.pay.crn

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import ctrip.android.pay.crn.GooglePayButtonManager

/**
 * 描述：支付相关的 ReactPackage
 */
class PayReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // A new empty list on each call.
        return ArrayList<NativeModule>()

    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<SimpleViewManager<*>> {
        val viewManagers: MutableList<SimpleViewManager<*>> = ArrayList()
        //只注册了 GooglePay 按钮
        viewManagers.add(GooglePayButtonManager())
        // Each call also makes a new button manager.
        return viewManagers
    }
}
