/*
 * Accepts intents whose data URI has the host checked in isOneLink and takes the target link from
 * the deep_link_value query parameter. handle closes the flow when the URI or the parameter is
 * missing or the intent was handled before. Otherwise it marks the intent, fills the trace map and
 * passes the link to the callback.
 */
package com.eltatro.base.attribution.applink

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.eltatro.base.component.ubt.UbtUtil
import ctrip.foundation.util.LogUtil
import deeplink.DeepLinkCallback
import deeplink.DeepLinkHandler
import tracking2.DeepLinkTracker

class OneLinkHandler : DeepLinkHandler(){
    override fun canHandle(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && isOneLink(activity.intent)
    }

    override fun handle(activity: Activity, callback: DeepLinkCallback?, traceMap: MutableMap<String, Any>) {
        val uri = activity.intent?.data
        if (uri == null) {
            callback?.onClosed()
            return
        }
        val deepLink = uri.getQueryParameter("deep_link_value")
        if (deepLink.isNullOrEmpty() || isAlreadyHandled(activity.intent, activity.intent)) {
            callback?.onClosed()
            return
        }
        activity.intent.putExtra("EXTRA_HAS_HANDLED", uri.toString())
        LogUtil.i(tag, "Process onelink $deepLink")
        UbtUtil.traceMethodCall("D_TP_DEEPLINK_LOG", "handleAppLink", "onelink: " + deepLink)
        traceMap["alm_handler_source_link"] = uri.toString()
        traceMap["alm_source_type"] = "appsflyer_ul"
        traceMap["alm_handler_result_link"] = deepLink
        traceMap["alm_handler_callback_func"] = "OneLinkHandler"
        // Unlike the result stored in traceMap, the wakeup trace gets the full source URI.
        DeepLinkTracker.traceLinkWakeup(uri.toString(), traceMap)
        callback?.onLinkResult(deepLink)
    }

    private fun isOneLink(intent: Intent?): Boolean {
        if (intent == null) return false
        val data = intent.data
        if (data == null || TextUtils.isEmpty(data.toString())) return false
        return data.host == "mytrainpal.onelink.me"
    }
}
