/*
 * Maps a country code to an IANA zone id. A lookup first tries the remote CountryTimeZoneConfig
 * JSON, then a built-in table of European countries, and finally falls back to Europe/London. Both
 * sources are loaded lazily once and cached for the life of the process.
 */
package com.eltatro.base.util.time

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import org.json.JSONObject

/**
 * 根据国家代码获取对应的时区
 * 优先使用MobileConfig CountryTimeZoneConfig，如果没有则使用默认配置
 */
object TPZoneUtil {

    /**
     * 懒加载获取CountryTimeZoneConfig
     */
    private val countryZoneConfigLazy by lazy {
        // lazy also caches a null result. If the config is unavailable on the first lookup, every
        // later call skips it and uses the built-in table.
        loadCountryZoneConfig()
    }

    /**
     * 懒加载获取国家时区映射表
     */
    private val countryZoneMapLazy by lazy {
        loadCountryZoneMap()
    }

    /**
     * 加载CountryTimeZoneConfig配置
     */
    private fun loadCountryZoneConfig(): JSONObject? {
        // Yields null when there is no model for the category, and getZoneByCountry treats that as
        // having no config.
        val mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("CountryTimeZoneConfig")
        return mobileConfigModel?.configJSON()
    }

    /**
     * 加载国家和时区的映射关系
     * 基于IANA时区数据库的标准时区标识符
     */
    private fun loadCountryZoneMap(): Map<String, String> {
        // Keys are upper-case two-letter codes and matching is exact, so "gb" finds nothing here
        // and falls back to Europe/London.
        return mapOf(
            "GB" to "Europe/London",      // 英国，GMT/BST
            "IT" to "Europe/Rome",        // 意大利，CET/CEST
            "ES" to "Europe/Madrid",      // 西班牙，CET/CEST
            "FR" to "Europe/Paris",       // 法国，CET/CEST
            "DE" to "Europe/Berlin",      // 德国，CET/CEST
            "CH" to "Europe/Zurich",      // 瑞士，CET/CEST
            "NL" to "Europe/Amsterdam",   // 荷兰，CET/CEST
            "BE" to "Europe/Brussels",    // 比利时，CET/CEST
            "IE" to "Europe/Dublin",      // 爱尔兰，GMT/IST
            "PL" to "Europe/Warsaw",      // 波兰，CET/CEST
            "AT" to "Europe/Vienna",      // 奥地利，CET/CEST
            "CZ" to "Europe/Prague",      // 捷克，CET/CEST
            "HU" to "Europe/Budapest",    // 匈牙利，CET/CEST
            "PT" to "Europe/Lisbon",      // 葡萄牙，WET/WEST
            "LU" to "Europe/Luxembourg",  // 卢森堡，CET/CEST
            "SE" to "Europe/Stockholm",   // 瑞典，CET/CEST
            "DK" to "Europe/Copenhagen",  // 丹麦，CET/CEST
            "SK" to "Europe/Bratislava",  // 斯洛伐克，CET/CEST
            "HR" to "Europe/Zagreb",      // 克罗地亚，CET/CEST
            "SI" to "Europe/Ljubljana",   // 斯洛文尼亚，CET/CEST
            "LI" to "Europe/Vaduz"        // 列支敦士登，CET/CEST
        )
    }

    /**
     * 根据国家代码获取对应的zoneId
     * 如果找不到对应的国家，则返回Europe/London
     */
    @JvmStatic
    fun getZoneByCountry(countryCode: String?): String {
        // A null code returns the default without loading either lazy source.
        if (countryCode == null) return "Europe/London"
        val countryZoneConfig = getCountryZoneConfig()
        // optString在缺少该键时返回空串，此时回退到默认映射表
        val zoneId = countryZoneConfig?.optString(countryCode)?.takeUnless { it.isEmpty() }
        // Example: with config {"FR":"Europe/Paris"}, code "FR" returns here. Code "DE" gets an
        // empty string, so it goes on to the table and returns Europe/Berlin.
        if (countryZoneConfig != null && zoneId != null) {
            return zoneId
        }
        val countryZoneMap = getCountryZoneMap()
        // Any code found in neither source, such as "US", ends at Europe/London.
        return countryZoneMap[countryCode] ?: "Europe/London"
    }

    /**
     * 获取CountryTimeZoneConfig配置
     */
    private fun getCountryZoneConfig(): JSONObject? {
        return countryZoneConfigLazy
    }

    /**
     * 获取国家时区映射表
     */
    private fun getCountryZoneMap(): Map<String, String> {
        return countryZoneMapLazy
    }
}
