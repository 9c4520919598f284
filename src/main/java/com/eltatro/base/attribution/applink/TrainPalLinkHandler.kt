/*
 * Handles links that open the app through the custom URL schemes listed in canHandle, which
 * compares the intent's data scheme against that list. handle marks the intent with the full URI
 * string, logs trace and attribution entries, then hands the URI string unchanged to the callback.
 * An absent URI, an empty string, or a link that isAlreadyHandled reports as seen closes the
 * callback instead. Both methods call PatchProxy first.
 */
package com.eltatro.base.attribution.applink

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.foundation.util.LogUtil
import deeplink.DeepLinkCallback
import deeplink.DeepLinkHandler
import tracking2.DeepLinkTracker

class TrainPalLinkHandler : DeepLinkHandler() {

    override fun canHandle(activity: Activity?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(activity),
            this,
            changeQuickRedirect,
            false,
            18734,
            arrayOf(
                Activity::class.java
            )
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (activity == null || activity.isFinishing || activity.intent == null) {
            return false
        }
        val urlSchemes = listOf("trainpalglobal", "entrain")
        return urlSchemes.contains(
            activity.intent?.data?.scheme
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
                18733,
                arrayOf(
                    Activity::class.java,
                    DeepLinkCallback::class.java,
                    MutableMap::class.java
                )
            ).isSupported
        ) {
            return
        }
        val uri = activity.intent?.data ?: run {
            callback?.onClosed()
            return
        }
        val uriStr = uri.toString()
        // The URI string is stored under the same EXTRA_HAS_HANDLED key the other handlers write,
        // and this happens before tracing and routing.
        if (uriStr.isNotEmpty() && !isAlreadyHandled(activity.intent, activity.intent)) {
            activity.intent.putExtra("EXTRA_HAS_HANDLED", uriStr)
            // handle
            LogUtil.i(tag, "Process TPLink $uriStr")

            // trace alm
            traceMap.put("alm_handler_source_link", uriStr)
            traceMap["alm_source_type"] = "trainpal_ul"
            traceMap["alm_handler_result_link"] = uriStr
            // The callback name recorded here is the base class name, whereas the other handlers
            // record their own class names.
            traceMap["alm_handler_callback_func"] = "DeepLinkHandler"
            DeepLinkTracker.logAttribution(uriStr, traceMap)
            // start path
            callback?.onLinkResult(uriStr)
        } else {
            callback?.onClosed()
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
