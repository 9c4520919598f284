/*
 * Supplies React Native with the train rail view manager, fetched through CMPC, and with no native
 * modules. If the lookup returns null or anything other than a SimpleViewManager, the list is
 * empty.
 */
package com.ctrip.ibu.framework.common.crn.reactpackage

import com.ctrip.ibu.framework.cmpc.CMPC
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager

class IBUCRNTrainPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return ArrayList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<SimpleViewManager<*>> {
        val list = ArrayList<SimpleViewManager<*>>()
        val trainViewManager = CMPC.call("train", "getTrainRailHoloView", null) as? SimpleViewManager<*>
        if (null != trainViewManager) {
            list.add(trainViewManager)
        }
        return list
    }

}
