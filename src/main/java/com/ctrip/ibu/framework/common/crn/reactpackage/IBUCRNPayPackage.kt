/*
 * Supplies React Native with Google Pay button view managers that the payment module exposes
 * through CMPC, and with no native modules. Only results that cast to SimpleViewManager are kept.
 * A missing module therefore leaves the list short instead of failing.
 */
package com.ctrip.ibu.framework.common.crn.reactpackage

import com.ctrip.ibu.framework.cmpc.CMPC
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager

class IBUCRNPayPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return ArrayList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<SimpleViewManager<*>> {
        val list = ArrayList<SimpleViewManager<*>>()
        // The v1 and v2 managers are looked up separately, so either, both or neither may be
        // registered. When both exist, v1 comes first.
        val googlePayButtonViewManager = CMPC.call("payment", "google_pay_button", null) as? SimpleViewManager<*>
        val googlePayButtonViewManagerV2 = CMPC.call("payment", "google_pay_button_v2", null) as? SimpleViewManager<*>
        if (null != googlePayButtonViewManager) {
            list.add(googlePayButtonViewManager)
        }
        if (null != googlePayButtonViewManagerV2) {
            list.add(googlePayButtonViewManagerV2)
        }
        return list
    }

}
