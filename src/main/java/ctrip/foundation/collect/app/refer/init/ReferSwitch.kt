package ctrip.foundation.collect.app.refer.init

import ctrip.foundation.FoundationLibConfig
import org.json.JSONObject

/**
 * The refer-tracking switches, read once from the mobile config category "UBTReferConfig"
 * (enable, referEnable, clickCollectDisable). Until that config is there, refer tracking is on
 * and click collection is not disabled.
 */
object ReferSwitch {
    private const val CATEGORY = "UBTReferConfig"

    @Volatile
    private var config: JSONObject? = null

    private fun config(): JSONObject? {
        if (config == null) {
            config = try {
                FoundationLibConfig.getBaseInfoProvider()?.getMobileConfigModelByCategory(CATEGORY)
            } catch (e: Exception) {
                null
            }
        }
        return config
    }

    @JvmStatic
    fun isInitialized(): Boolean = config() != null

    @JvmStatic
    fun isEnabled(): Boolean = config()?.optBoolean("enable", true) ?: true

    fun isReferEnabled(): Boolean = isEnabled() && (config()?.optBoolean("referEnable", true) ?: true)

    fun isClickCollectDisabled(): Boolean = config()?.optBoolean("clickCollectDisable", false) ?: false
}
