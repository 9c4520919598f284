package com.eltatro.base.common.utils

import ctrip.android.service.mobileconfig.CtripMobileConfigManager

object FusionPassengerUtils {

    // Read once from the TTCommonConfig mobile config; enabled unless the config says otherwise
    private val fusionEnabledLazy = lazy {
        CtripMobileConfigManager.getMobileConfigModelByCategory("TTCommonConfig")?.configJSON()
            ?.optBoolean("enablePassengerAndGarvoria", true) ?: true
    }

    /**
     * The value is cached for the process lifetime, so config changes made after the first call
     * are not seen.
     */
    fun isFusionPassengerEnabled(): Boolean {
        return fusionEnabledLazy.value
    }

    // Suffix depends on whether the fusion passenger page is enabled
    fun getPageSuffix(): String = if (isFusionPassengerEnabled()) "_fusion_passenger" else "_passenger"
}
