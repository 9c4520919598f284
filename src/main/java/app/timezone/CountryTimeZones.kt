/*
 * Resolves a country code to a time zone ID by checking the remote mobile config category first,
 * then the built-in map, then falling back to Europe/London. The config is fetched on the first
 * lookup, and that result is kept for every later call, even when it is null. A null country code
 * returns Europe/London without touching either source.
 */
package app.timezone

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import org.json.JSONObject

object CountryTimeZones {

    // 时区配置 lazy 加载
    private val timeZoneConfig: JSONObject? by lazy {
        loadTimeZoneConfig()
    }

    /**
     * Returns null when no config model exists for the category, and lazy keeps that null, so the
     * config is not fetched again.
     */
    private fun loadTimeZoneConfig(): JSONObject? {
        val model: CtripMobileConfigManager.CtripMobileConfigModel? = CtripMobileConfigManager.getMobileConfigModelByCategory("CountryTimeZoneConfig")
        return model?.configJSON()
    }

    // 国家与默认时区映射
    private val countryZoneMap: Map<String, String> by lazy {
        mapOf(
            "GB" to "Europe/London",
            "IT" to "Europe/Rome",
            "ES" to "Europe/Madrid",
            "FR" to "Europe/Paris",
            "DE" to "Europe/Berlin",
            "CH" to "Europe/Zurich",
            "NL" to "Europe/Amsterdam",
            "BE" to "Europe/Brussels",
            "IE" to "Europe/Dublin",
            "PL" to "Europe/Warsaw",
            "AT" to "Europe/Vienna",
            "CZ" to "Europe/Prague",
            "HU" to "Europe/Budapest",
            "PT" to "Europe/Lisbon",
            "LU" to "Europe/Luxembourg",
            "SE" to "Europe/Stockholm",
            "DK" to "Europe/Copenhagen",
            "SK" to "Europe/Bratislava",
            "HR" to "Europe/Zagreb",
            "SI" to "Europe/Ljubljana",
            "LI" to "Europe/Vaduz",
            "JP" to "Asia/Tokyo",
            "KR" to "Asia/Seoul"
        )
    }

    @JvmStatic
    fun getTimeZoneByCountry(countryCode: String?): String {
        if (countryCode == null) {
            return "Europe/London"
        }
        // 配置中缺少该国家时回退到内置映射
        val defaultTimeZone = timeZoneConfig?.optString(countryCode, null) ?: countryZoneMap[countryCode] ?: "Europe/London"
        return defaultTimeZone
    }
}
