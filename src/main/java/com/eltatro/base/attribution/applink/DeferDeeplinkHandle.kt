/*
 * Holds one deferred deep link from an attribution source and opens it once a screen is started.
 * saveDeeplink stores the first URL, its source and the time since app birth, then posts the URL
 * to SessionState's message data. registerDDL observes that data for a LifecycleOwner and clears
 * it. For app-scheme URLs it then records tracking events and either posts the URL as pending data
 * or launches it through UrlRouter2. State lives in this object, and deeplinkSource stays ADJUST
 * until saveDeeplink runs, so the names and links logged depend on that call having happened
 * first.
 */
package com.eltatro.base.attribution.applink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import attribution2.SessionState
import com.google.gson.Gson
import com.eltatro.base.application.PalApplication
import com.eltatro.base.attribution.data.AttributionSource
import ctrip.foundation.FoundationContextHolder
import app.router.UrlRouter2
import app.trace.TrainPalEventKeys as AppEventKeys
import app.trace.UbtTraceHelper
import tracking2.DeepLinkTracker
import tracking2.TrainUrlParser
import trace.ubt.PageIds

/**
 * 接收其它渠道延迟深度链接
 */
object DeferDeeplinkHandle {
    /**
     * Empty means nothing saved yet; nothing here resets it, so once set it blocks every later
     * save.
     */
    private var deeplinkUrl: String = ""
    private var deeplinkSource: AttributionSource = AttributionSource.ADJUST
    /**
     * Milliseconds from APP_BIRTH_TIME to the save, reported later by trackInstallDeeplinkOpen.
     */
    private var timeSinceBirth: Long = 0L

    /**
     * 设置 Deferred Deeplink
     *
     * @param url 表示 URL 的字符串
     */
    fun saveDeeplink(url: String, source: AttributionSource) {
        // Only the first non-empty URL is kept, along with its source; a call with an empty url
        // leaves the slot open for a later call.
        if (deeplinkUrl.isNotEmpty()) return
        deeplinkUrl = url
        deeplinkSource = source
        timeSinceBirth = System.currentTimeMillis() - PalApplication.getInstance().APP_BIRTH_TIME
        // Posting hands the URL to the observer that registerDDL attaches.
        SessionState.getMessageData().postValue(url)
    }

    /**
     * 解析 Deferred Deeplink 源链接
     * @param url 表示 URL 的字符串
     */
    fun resolveLink(url: String): String {
        var linkId = url
        when(deeplinkSource) {
            AttributionSource.ADJUST -> {
                linkId = url.replaceFirst("exampleapp://", "https://ddl-adjust.example/")
            }
            AttributionSource.APPSFLYER -> {
                linkId = url.replaceFirst("exampleapp://", "https://ddl-appsflyer.example/")
            }
            else -> Unit
        }
        return linkId
    }

    /**
     * 获取 Deferred Deeplink 来源渠道
     * @param source 渠道类型
     */
    fun getSourceTypeName(source: AttributionSource): String {
        // Any source without its own case, including unknown ones, is reported as "adjust_ddl".
        return when(source) {
            AttributionSource.ADJUST -> "adjust_ddl"
            AttributionSource.APPSFLYER -> "appsflyer_ddl"
            AttributionSource.FACEBOOK -> "facebook_ddl"
            else -> "adjust_ddl"
        }
    }

    fun registerDDL(owner: LifecycleOwner) {
        SessionState.getMessageData().observe(owner) { observed ->
            // A null value, like an empty one, means there is no link to handle.
            val url = observed ?: return@observe
            val lifecycle = owner.lifecycle
            // The link is handled only while the owner is at least STARTED; otherwise the value is
            // left in place for a later dispatch.
            if (url.isNotEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Clearing before any other work means the link is consumed once: re-dispatched or
                // later observed values are empty and are skipped.
                SessionState.getMessageData().setValue("")
                // URLs outside the app scheme are dropped silently after being cleared, with no
                // tracking.
                if (!TrainUrlParser.isAppScheme(url)) {
                    return@observe
                }
                // Unlike timeSinceBirth, this duration is measured when the link is handled, not
                // when it was saved.
                val trackMap = hashMapOf<String, Any>(
                    "alm_source_type" to getSourceTypeName(deeplinkSource),
                    "alm_handler_source_link" to resolveLink(url),
                    "alm_handler_result_link" to url,
                    "alm_handler_callback_func" to "DDLHandler",
                    "duration" to (System.currentTimeMillis() - PalApplication.getInstance().APP_BIRTH_TIME)
                )
                DeepLinkTracker.traceLinkWakeup(url, trackMap)
                DeepLinkTracker.traceHandleSuccessExposure(trackMap)
                DeepLinkTracker.trackInstallDeeplinkOpen("adjust", url, timeSinceBirth, "")
                UbtTraceHelper.trackObject(
                    "TPA_mkt_app_adjust_ddl_redirection_success", mapOf("link" to url))
                // URLs carrying tracking ids are not routed here but posted as pending data.
                // Otherwise UrlRouter2 launches the page, and its Boolean result chooses between
                // the success and failure events.
                if (TrainUrlParser.hasTrackingIds(url)) {
                    SessionState.getPendingData().postValue(url)
                    DeepLinkTracker.traceContainsRouterSucExposure(trackMap)
                } else if (UrlRouter2.newBuilder(FoundationContextHolder.getContext())
                        .setPage(url).launch()
                ) {
                    DeepLinkTracker.traceContainsRouterSucExposure(trackMap)
                } else {
                    // Routing returned false, so a failure exposure and a failure value model are
                    // recorded.
                    DeepLinkTracker.traceContainsRouterResExposure(trackMap)
                    UbtTraceHelper.buildValueModel(
                        PageIds.adjustRedirectPage,
                        AppEventKeys.homeAwakenAppCode, "adjust_fail",
                        Gson().toJson(mapOf("FailedReason" to "3", "deeplink" to url))
                    )
                }
            }
        }
    }
}
