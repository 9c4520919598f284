/*
 * Localization settings whose defaults read from Shark.configuration; implementers must provide
 * supported locales, and getDefaultAttributes combines the current locale and app id.
 */
package com.ctrip.ibu.localization.shark

import com.ctrip.ibu.localization.Shark

interface ISharkConfiguration {
    fun getDefaultLocale() : String = Shark.configuration.defaultLocale

    fun getDefaultAppId() : String = Shark.configuration.defaultAppid

    /**
     * Overriding this also changes the Locale entry in getDefaultAttributes.
     */
    fun getCurrentLocale(): String = getDefaultLocale()

    fun getDefaultAttributes(): Map<String, Any> {
        return mapOf(
                Pair(SharkAttributesKey.Locale, getCurrentLocale()),
                Pair(SharkAttributesKey.AppID, getDefaultAppId()))
    }

    fun getSupportedLocale() : List<String>

}
