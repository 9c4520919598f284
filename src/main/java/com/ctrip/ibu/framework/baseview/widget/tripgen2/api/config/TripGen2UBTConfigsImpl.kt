/*
 * Loads the UBT settings from the mobile config category "TripGenie" and keeps them in one mutable
 * field, from which every interface property is derived. initConfig, or a direct setUbtConfigs
 * call, must run first; until then enableUBT is false, whiteList is empty and ignoreList is null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.extensions.gson
import com.google.gson.reflect.TypeToken
import ctrip.android.service.mobileconfig.CtripMobileConfigManager

object TripGen2UBTConfigsImpl : TripGen2UBTConfigs {

    private var currentUbtConfigs: TripGen2UBTBean? = null
    override val enableUBT: Boolean
        get() = ubtConfigs?.enable ?: false

    override val whiteList: List<PageInfo>
        get() = getWhiteList(ubtConfigs?.ubtWhiteList)

    override val ubtConfigs: TripGen2UBTBean?
        get() = currentUbtConfigs

    override val ignoreList: List<String>?
        get() = ubtConfigs?.ubtIgnoreList

    fun initConfig() {
        setUbtConfigs(originUbtConfigs)
    }

    /**
     * Fetches and parses the config again on each access, and returns null instead of throwing
     * when the JSON is null or anything fails.
     */
    val originUbtConfigs: TripGen2UBTBean?
        get() {
            var bean: TripGen2UBTBean? = null
            try {
                val mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("TripGenie")
                val json = mobileConfigModel?.configJSON()?.toString()
                if (json != null) {
                    bean = gson.fromJson<TripGen2UBTBean>(json, object : TypeToken<TripGen2UBTBean>() {}.type)
                }
            } catch (e: Exception) {
                // Missing or malformed config leaves the result null
            }
            return bean
        }

    fun setUbtConfigs(ubtConfigs: TripGen2UBTBean?) {
        currentUbtConfigs = ubtConfigs
    }

    fun getWhiteList(whiteList: Map<String, List<PageInfo>>?): List<PageInfo> {
        try {
            if (whiteList != null) {
                // Picks the list stored under the current locale string, or under an empty key
                // when the locale is null; a map with no entry for that key yields an empty list.
                return whiteList[IBULocaleManager.getInstance().currentLocale?.locale ?: ""] ?: emptyList()
            }
        } catch (e: Exception) {
            // Locale lookup failures fall back to an empty list
        }

        return emptyList()
    }
}
