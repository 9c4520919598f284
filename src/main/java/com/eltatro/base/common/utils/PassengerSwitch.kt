/*
 * Reads the enablePassengerAndGarvoria flag from TTCommonConfig once, defaulting to true when the
 * model or key is missing, and picks a passenger suffix from it.
 */
package com.eltatro.base.common.utils

import ctrip.android.service.mobileconfig.CtripMobileConfigManager

object PassengerSwitch {

    val isPassengerEnabled: Boolean by lazy {
        val model = CtripMobileConfigManager.getMobileConfigModelByCategory("TTCommonConfig")
        model?.configJSON()?.optBoolean("enablePassengerAndGarvoria", true) ?: true
    }

    fun getPassengerSuffix(): String {
        return if (isPassengerEnabled) "_fusion_passenger" else "_passenger"
    }
}
