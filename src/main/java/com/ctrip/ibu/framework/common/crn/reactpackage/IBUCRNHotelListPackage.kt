/*
 * Supplies React Native with two hotel list view managers that the hotel module exposes through
 * CMPC, and with no native modules. Each manager is looked up by its own CMPC path. A result that
 * is null or not a SimpleViewManager is dropped, so the list holds zero, one or two managers.
 */
package com.ctrip.ibu.framework.common.crn.reactpackage

import com.ctrip.ibu.framework.cmpc.CMPC
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager

class IBUCRNHotelListPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return ArrayList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<SimpleViewManager<*>> {
        val list = ArrayList<SimpleViewManager<*>>()
        // Both lookups run on every call. What they return depends entirely on CMPC.
        val hotelListManger = CMPC.call("hotel", "hotel/ibu_get_crn_list_manager", null) as? SimpleViewManager<*>
        val hotelRankListManger = CMPC.call("hotel", "hotel/ibu_get_crn_rank_list_manager", null) as? SimpleViewManager<*>
        // When both lookups succeed, the list manager comes before the rank list manager.
        if (null != hotelListManger) {
            list.add(hotelListManger)
        }
        if (null != hotelRankListManger) {
            list.add(hotelRankListManger)
        }
        return list
    }

}
