/*
 * Recognizes intents whose data URI has the host checked in isGoLink, resolves the target deep
 * link through DeepLinkParser, and passes it to the callback. A dispatcher calls canHandle first
 * as the gate. handle then reports attribution, marks the intent as handled, fills the shared
 * trace map, and either delivers the result or closes.
 */
package com.eltatro.base.attribution.applink

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.eltatro.base.attribution.helper.AttributionReport
import com.eltatro.base.attribution.helper.DeepLinkParser
import com.eltatro.base.component.ubt.UbtUtil
import ctrip.foundation.util.LogUtil
import deeplink.DeepLinkCallback
import deeplink.DeepLinkHandler
import tracking2.DeepLinkTracker

class GoLinkHandler : DeepLinkHandler() {
    override fun canHandle(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && isGoLink(activity.intent)
    }

    override fun handle(activity: Activity, callback: DeepLinkCallback?, traceMap: MutableMap<String, Any>) {
        val uri = activity.intent?.data ?: return
        var deepLink = DeepLinkParser.resolveDeepLink(uri)
        AttributionReport.reportUnionAttribution(uri.toString())
        // Attribution for the raw URI is already reported above, so it is sent even when no link
        // resolves or the intent was handled before. Both of those cases end in onClosed.
        if (deepLink.isNullOrEmpty() || isAlreadyHandled(activity.intent, activity.intent)) {
            callback?.onClosed()
            return
        }
        activity.intent.putExtra("EXTRA_HAS_HANDLED", uri.toString())
        LogUtil.i(tag, "Process golink $deepLink")
        UbtUtil.traceMethodCall("D_TP_DEEPLINK_LOG", "handleAppLink", "golink: " + deepLink)
        traceMap["alm_handler_source_link"] = uri.toString()
        traceMap["alm_handler_result_link"] = deepLink
        traceMap["alm_source_type"] = "adjust_ul"
        traceMap["alm_handler_callback_func"] = "GoLinkHandler"
        // The wakeup trace gets the resolved link, not the source URI.
        DeepLinkTracker.traceLinkWakeup(deepLink, traceMap)
        callback?.onLinkResult(deepLink)
    }

    private fun isGoLink(intent: Intent?): Boolean {
        if (intent == null) return false
        val data = intent.data
        if (data == null || TextUtils.isEmpty(data.toString())) return false
        return data.host == "mytrainpal.go.link"
    }
}
