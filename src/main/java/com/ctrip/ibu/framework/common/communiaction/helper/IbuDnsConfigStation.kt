/*
 * Supplies DNS settings from the mobile config category "IBUDnsConfig" and falls back to an
 * all-disabled default when that config can't be parsed. Each getter resolves a model through
 * ensureConfigModel, then ensureDefaultDnsConfigModel, and reads one field. Every method first
 * lets a Robust patch handle it through PatchProxy and returns that patch's result if one does.
 */
package com.ctrip.ibu.framework.common.communiaction.helper

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.network.DnsConfigStation
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.JsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.util.UBTLogUtil

class IbuDnsConfigStation : DnsConfigStation {
    /**
     * Caches only a successfully parsed config, so it stays null after a failed parse.
     */
    private var configModel: IbuDnsConfigModel? = null
    /**
     * Fallback built on first use and reused by every later call.
     */
    private lateinit var defaultDnsConfigModel: IbuDnsConfigModel
    private val CATEGORY = "IBUDnsConfig"

    private fun ensureConfigModel(): IbuDnsConfigModel? {
        // If a loaded patch supports this method, its result replaces the body below; the same
        // guard opens every method here.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13054, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as IbuDnsConfigModel?
        }
        // A failed earlier parse leaves the field null, so the config manager is queried and
        // parsed again on each call.
        if (configModel != null) {
            return configModel
        }
        val mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory(CATEGORY)
        // Any parse exception, such as malformed JSON, becomes null, and callers then use the
        // default instead of failing.
        configModel = try {
            JsonUtil.fromJson(mobileConfigModel.configContent, IbuDnsConfigModel::class.java)
        } catch (e: Exception) {
            null
        }

        // Logs on every uncached call, including each retry after a failed parse; a null model is
        // logged as an empty string.
        CTLog.t("IBU-DNS-CONFIG-MODEL").d(configModel ?: "")
        return configModel
    }

    private fun ensureDefaultDnsConfigModel(): IbuDnsConfigModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13055, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as IbuDnsConfigModel
        }
        if (!::defaultDnsConfigModel.isInitialized) {
            // The default turns off both HTTP DNS and local DNS, with a timeout of 0 and a try
            // count of 0.
            defaultDnsConfigModel = IbuDnsConfigModel(false, false, 0, 0)
        }
        CTLog.t("IBU-DNS-DEFAULT-CONFIG-MODEL").d(defaultDnsConfigModel)
        return defaultDnsConfigModel
    }

    override fun isHttpDnsEnable(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13056, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Example: if the config content is not valid JSON, ensureConfigModel returns null and
        // this returns false from the default; the other getters resolve the model the same way.
        val configModel = ensureConfigModel() ?: ensureDefaultDnsConfigModel()
        return configModel.isHttpDnsEnable
    }

    override fun isLocalDnsEnable(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13057, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        val configModel = ensureConfigModel() ?: ensureDefaultDnsConfigModel()
        return configModel.isLocalDnsEnable
    }

    override fun httpDnsTimeout(): Long {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13058, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Long
        }
        val configModel = ensureConfigModel() ?: ensureDefaultDnsConfigModel()
        return configModel.httpDnsTimeout
    }

    override fun httpDnsTryCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13059, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Int
        }
        val configModel = ensureConfigModel() ?: ensureDefaultDnsConfigModel()
        return configModel.httpDnsTryCount
    }

    /**
     * Sends the elapsed time and data unchanged to two reporters, with no filtering here.
     */
    override fun reportDnsPerformance(timeConsuming: Long, data: Map<String, Any?>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(timeConsuming, data), this, changeQuickRedirect, false, 13060,
                arrayOf<Class<*>>(Long::class.java, Map::class.java)
            ).isSupported
        ) {
            return
        }
        UbtUtil.monitor("ibu_dns", timeConsuming, data)
        UBTLogUtil.logMetric("http_dns_performance", timeConsuming, data)
    }

    /**
     * Passed to PatchProxy.proxy by every method above as the patch source.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
