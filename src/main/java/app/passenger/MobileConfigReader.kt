/*
 * Reads two settings from mobile config categories, falling back to defaults when the category
 * model or its JSON is missing; each method brackets its work with matching AppMethodBeat enter
 * and exit ids.
 */
package app.passenger

import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.mobileconfig.CtripMobileConfigManager

/**
 * 移动服务配置读取器。
 *
 * 从移动配置中读取货币开关和预取网络配置。
 */
object MobileConfigReader {

    /**
     * 检查货币配置开关（"enableSwitch"，无配置时默认为 true）。
     */
    @JvmStatic
    fun isCurrencyEnabled(): Boolean {
        AppMethodBeat.i(3483)
        val mobileConfigModel =
            CtripMobileConfigManager.getMobileConfigModelByCategory("CurrencyConfig")
        val configJSON = mobileConfigModel?.configJSON()
        // The true default applies only when the model or its JSON is absent; once JSON exists,
        // optBoolean alone decides the result.
        val result = configJSON?.optBoolean("enableSwitch") ?: true
        AppMethodBeat.o(3483)
        return result
    }

    /**
     * 获取预取网络配置。
     */
    @JvmStatic
    fun getPrefetchConfig(): Array<Any> {
        AppMethodBeat.i(3482)
        val mobileConfigModel =
            CtripMobileConfigManager.getMobileConfigModelByCategory("PreFetchNetwork")
        var isEnablePrefetch = true
        var cacheTime = 90L
        if (mobileConfigModel != null) {
            val configJSON = mobileConfigModel.configJSON()
            if (configJSON != null) {
                val homeSearch = configJSON.optJSONObject("homeSearch")
                // Both defaults are overwritten together once homeSearch exists; with no config at
                // all the result is [true, 90L].
                if (homeSearch != null) {
                    isEnablePrefetch = homeSearch.optBoolean("isEnablePrefetch")
                    cacheTime = homeSearch.optLong("cacheTime")
                }
            }
        }
        // Index 0 holds the Boolean flag and index 1 the Long cache time, so callers must read and
        // cast by position.
        val result = arrayOf<Any>(isEnablePrefetch, cacheTime)
        AppMethodBeat.o(3482)
        return result
    }
}
