/*
 * Reads payment settings from mobile config categories as JSON objects and turns them into typed
 * values with fallbacks. Every read goes through getMobileConfig, which logs the fetched JSON or
 * the error message and yields null on failure, so callers fall back to their defaults. The link
 * and preload timeout are fetched once on first access and then reused, while the preload switch
 * and trip config are read again on every call.
 */
package pay.closecheck

import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import org.json.JSONObject
import java.net.URLEncoder

object IbuConfigProvider {
    private val openTimeoutLazy = lazy { fetchOpenTimeout() }
    private val crnUrlLazy = lazy { fetchCrnUrl() }
    private val preloadTimeoutLazy = lazy { fetchPreloadTimeout() }

    fun getCrnUrl(): String = crnUrlLazy.value
    fun getPreloadTimeout(): Long = preloadTimeoutLazy.value
    fun isPreloadOpen(): Boolean {
        val cfg = getMobileConfig("PayIBUConfig")
        return cfg?.optBoolean("android_preload_is_open", false) ?: false
    }

    fun getEncodedTripConfig(): String? {
        // A missing category gives an empty string; otherwise the whole JSON text is URL-encoded
        // as UTF-8.
        val cfg = getMobileConfig("PayTripNativeConfig") ?: return ""
        return URLEncoder.encode(cfg.toString(), "UTF-8")
    }

    private fun fetchOpenTimeout(): Long {
        val cfg = getMobileConfig("PayIndex")
        return cfg?.optLong("android_open_time_out", 4000L) ?: 4000L
    }

    private fun fetchCrnUrl(): String {
        val cfg = getMobileConfig("PayIndex")
        // A blank configured link is replaced by the built-in CRN path.
        return cfg?.optString("crn_paylink", "")
            .orDefaultIfBlank("/rn_payment_ibu/_crn_config?CRNModuleName=rn_payment_ibu&CRNType=1&initialPage=initial&useDomain=1&fromNativeData=1")
    }

    private fun fetchPreloadTimeout(): Long {
        val cfg = getMobileConfig("PayIBUConfig")
        return cfg?.optLong("android_preload_timeout", 2000L) ?: 2000L
    }

    /**
     * runCatching turns any exception from the lookup into null, and the category passes through
     * orDefaultIfBlank with PayIndex.
     */
    private fun getMobileConfig(category: String): JSONObject? = runCatching {
        CtripMobileConfigManager.getMobileConfigModelByCategory(category.orDefaultIfBlank("PayIndex"))
            ?.configJSON()
    }.onSuccess {
        PayTraceUtil.logDevData("o_pay_ibu_pay_mobile_config", it?.toString() ?: "")
    }.onFailure {
        PayTraceUtil.logDevData("o_pay_parse_mobile_config_error", it.message)
    }.getOrNull()
}
