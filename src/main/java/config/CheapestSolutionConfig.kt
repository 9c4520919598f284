package config

import ctrip.android.service.mobileconfig.CtripMobileConfigManager

/**
 * Remote switch for the home search's cheapest-solution option: mobile config category
 * "TPHomeCheapestSolutionSwitch", key "enable". A missing category or JSON counts as off.
 */
object CheapestSolutionConfig {
    @JvmStatic
    fun isShowCheapestSolution(): Boolean =
        CtripMobileConfigManager.getMobileConfigModelByCategory("TPHomeCheapestSolutionSwitch")
            ?.configJSON()?.optBoolean("enable", false) ?: false
}
