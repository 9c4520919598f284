/*
 * Sends remote package metrics to UBT for CRN pages, Hotfix loads and Native pages. Each public
 * entry point fixes the pageType label and passes null for the fields its page kind lacks. One of
 * four private builders then checks TraceSampler, fills an ordered string map with null fields
 * turned into empty strings, and logs it under a fixed event name with value 0. The builders
 * differ only in event name and extra keys: status adds status, effective success adds pkgId and
 * buildID, and load start adds buildID.
 */
package app.packagelog

import ctrip.android.basebusiness.env.Package
import ctrip.foundation.util.StringUtil
import ctrip.foundation.util.UBTLogUtil

object CrnPackageMetrics {

    @JvmStatic
    @JvmOverloads
    fun logCrnStatus(traceId: Long, className: String?, productName: String?, url: String?, status: String) {
        logStatus(traceId, "CRN", className, productName, url, status)
    }

    @JvmStatic
    @JvmOverloads
    fun logCrnCheckStart(traceId: Long, className: String?, productName: String?, url: String?) {
        logCheckStartPage(traceId, "CRN", className, productName, url)
    }

    @JvmStatic
    @JvmOverloads
    fun logCrnEffectiveSuccess(traceId: Long, productName: String?, url: String?, productId: String?) {
        // CRN effective success passes no className, so the payload carries an empty className,
        // and productId is stored under the pkgId key.
        logEffectiveSuccessPage(traceId, "CRN", null, productName, url, productId)
    }

    @JvmStatic
    @JvmOverloads
    fun logCrnLoadStart(traceId: Long, productName: String?, url: String?) {
        logLoadStartPage(traceId, "CRN", null, productName, url)
    }

    /**
     * Because traceId 0 gives 0 % 100 = 0, which is below TraceSampler's threshold of 29, this
     * event passes sampling on every call.
     */
    @JvmStatic
    fun logHotfixLoadStart() {
        // Hotfix 不带 className/productName/url，traceId 固定为 0。
        logLoadStartPage(0L, "Hotfix", null, null, null)
    }

    @JvmStatic
    @JvmOverloads
    fun logNativeStatus(traceId: Long, className: String?, status: String) {
        // Native events carry only className, so productName and url are sent as empty strings.
        logStatus(traceId, "Native", className, null, null, status)
    }

    @JvmStatic
    @JvmOverloads
    fun logNativeCheckStart(traceId: Long, className: String?) {
        logCheckStartPage(traceId, "Native", className, null, null)
    }

    @JvmStatic
    @JvmOverloads
    fun logNativeEffectiveSuccess(traceId: Long, className: String?, productId: String?) {
        logEffectiveSuccessPage(traceId, "Native", className, null, null, productId)
    }

    private fun logStatus(
        traceId: Long,
        pageType: String,
        className: String?,
        productName: String?,
        url: String?,
        status: String
    ) {
        // Sampling is checked before any map is built, so an unsampled trace sends nothing and
        // builds no payload.
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = pageType
        payload["className"] = className.orEmpty()
        payload["productName"] = productName.orEmpty()
        // The url is passed through StringUtil.formatUrlStr before sending, and a null result is
        // stored as an empty string so every map value stays non-null.
        payload["url"] = StringUtil.formatUrlStr(url).orEmpty()
        payload["status"] = status
        payload["loadType"] = "page"
        payload["traceId"] = traceId.toString()
        UBTLogUtil.logMetric("o_page_remote_package_status", 0, payload)
    }

    private fun logCheckStartPage(
        traceId: Long,
        pageType: String,
        className: String?,
        productName: String?,
        url: String?
    ) {
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = pageType
        payload["className"] = className.orEmpty()
        payload["productName"] = productName.orEmpty()
        payload["url"] = StringUtil.formatUrlStr(url).orEmpty()
        payload["loadType"] = "page"
        payload["traceId"] = traceId.toString()
        UBTLogUtil.logMetric("o_remote_package_check_start", 0, payload)
    }

    private fun logEffectiveSuccessPage(
        traceId: Long,
        pageType: String,
        className: String?,
        productName: String?,
        url: String?,
        pkgId: String?
    ) {
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = pageType
        payload["className"] = className.orEmpty()
        payload["productName"] = productName.orEmpty()
        payload["url"] = StringUtil.formatUrlStr(url).orEmpty()
        payload["pkgId"] = pkgId.orEmpty()
        payload["loadType"] = "page"
        // Only the effective-success and load-start events add buildID, read from
        // Package.getPackageBuildID() at send time, with null sent as an empty string.
        payload["buildID"] = Package.getPackageBuildID().orEmpty()
        payload["traceId"] = traceId.toString()
        UBTLogUtil.logMetric("o_remote_package_effective_success", 0, payload)
    }

    private fun logLoadStartPage(
        traceId: Long,
        pageType: String,
        className: String?,
        productName: String?,
        url: String?
    ) {
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = pageType
        payload["className"] = className.orEmpty()
        payload["productName"] = productName.orEmpty()
        payload["url"] = StringUtil.formatUrlStr(url).orEmpty()
        payload["loadType"] = "page"
        payload["buildID"] = Package.getPackageBuildID().orEmpty()
        payload["traceId"] = traceId.toString()
        UBTLogUtil.logMetric("o_remote_package_load_start", 0, payload)
    }
}
