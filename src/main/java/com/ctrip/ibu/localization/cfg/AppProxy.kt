package com.ctrip.ibu.localization.cfg

/**
 * Lets the app keep the l10n preferences in its own store and tell whether it is in the foreground.
 */
interface AppProxy {
    fun getAppVisibleStatus(): Boolean

    fun getValue(spName: String, key: String, defaultValue: String): String

    fun setValue(spName: String, key: String, value: String)

    fun getUnitPreference(spName: String, key: String, defaultValue: String): String

    fun setUnitPreference(spName: String, key: String, value: String)

    fun getTemperaturePreference(spName: String, key: String, defaultValue: String): String

    fun setTemperaturePreference(spName: String, key: String, value: String)
}
