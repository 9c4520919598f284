/*
 * Reads switches and integers from the TGCommonConfig mobile config category, returning the
 * caller's default when the category, its JSON or the key is absent.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2

import ctrip.android.service.mobileconfig.CtripMobileConfigManager

internal object TripGenMobileConfig {
    fun isFunctionEnable(param: String?, defaultValue: Boolean): Boolean {
        var enable = defaultValue
        CtripMobileConfigManager.getMobileConfigModelByCategory("TGCommonConfig")?.configJSON()?.let {
            // optBoolean also returns defaultValue when the stored value cannot be read as a
            // boolean.
            enable = it.optBoolean(param, defaultValue)
        }
        return enable
    }

    fun getIntValue(param: String?, defaultValue: Int): Int {
        var enable = defaultValue
        CtripMobileConfigManager.getMobileConfigModelByCategory("TGCommonConfig")?.configJSON()?.let {
            enable = it.optInt(param, defaultValue)
        }
        return enable

    }
}
