/*
 * Holds one shared ActivityIdentifyInterface whose identify code is a fixed preload string; the
 * private constructor leaves the companion's instance as the only one.
 */
package com.eltatro.common.business.home.pages

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface

class MainPinRouteIdentify private constructor() : ActivityIdentifyInterface {

    override fun getActivityIdentifyCode(): String {
        return "preload-MainPinRouteFragment"
    }

    companion object {

        val instance: MainPinRouteIdentify = MainPinRouteIdentify()
    }
}
