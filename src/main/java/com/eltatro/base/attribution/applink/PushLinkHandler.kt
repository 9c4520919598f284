/*
 * Turns a link stored in the launching intent's "deeplinkUrl" extra into a deep-link result.
 * canHandle accepts only a live activity whose intent carries a non-empty value there. handle then
 * marks the intent so the same link is processed once, records trace and attribution data, and
 * passes the link unchanged to the callback. Both methods first call PatchProxy and return its
 * outcome when it reports the call as supported.
 */
package com.eltatro.base.attribution.applink

import android.app.Activity
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.ubt.UbtUtil
import ctrip.foundation.util.LogUtil
import deeplink.DeepLinkCallback
import deeplink.DeepLinkHandler
import app.util2.StringUtils
import tracking2.DeepLinkTracker

class PushLinkHandler : DeepLinkHandler() {

    override fun canHandle(activity: Activity?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(activity),
            this,
            changeQuickRedirect,
            false,
            18732,
            arrayOf(
                Activity::class.java
            )
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // A null activity, a finishing activity or a missing intent all yield false before the
        // extra is read.
        return if (activity == null || activity.isFinishing || activity.intent == null) false else !StringUtils.isEmpty(
            activity.intent.getStringExtra(
                "deeplinkUrl"
            )
        )
    }

    override fun handle(
        activity: Activity,
        callback: DeepLinkCallback?,
        traceMap: MutableMap<String, Any>
    ) {

        if (PatchProxy.proxy(
                arrayOf(activity, callback, traceMap),
                this,
                changeQuickRedirect,
                false,
                18731,
                arrayOf(
                    Activity::class.java, DeepLinkCallback::class.java, MutableMap::class.java
                )
            ).isSupported
        ) {
            return
        }

        val pushUrl = activity.intent.getStringExtra("deeplinkUrl")
        // The EXTRA_HAS_HANDLED marker holds the last processed URL. A second call on an intent
        // whose "deeplinkUrl" and marker are both X closes the callback instead of routing again,
        // while a different URL is still processed.
        if (StringUtils.isEmpty(pushUrl) || pushUrl == activity.intent.getStringExtra("EXTRA_HAS_HANDLED")) {
            callback?.onClosed()
            return
        }

        // handle intent
        activity.intent.putExtra("EXTRA_HAS_HANDLED", pushUrl)
        LogUtil.i(tag, "Process push link $pushUrl")

        val traceId: String? = activity.intent.getStringExtra("traceId")
        if (!TextUtils.isEmpty(traceId)) {
            UbtUtil.logDevTrace(traceId, "")
        }

        // trace alm
        traceMap["alm_handler_source_link"] = pushUrl!!
        traceMap["alm_handler_callback_func"] = "PushLinkHandler"
        traceMap["alm_source_type"] = "other_rp"
        traceMap["alm_handler_result_link"] = pushUrl
        DeepLinkTracker.logAttribution(pushUrl, traceMap)
        // start path
        callback?.onLinkResult(pushUrl)
    }


    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
