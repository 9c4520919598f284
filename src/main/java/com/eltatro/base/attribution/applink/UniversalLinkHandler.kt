/*
 * Routes http and https links that opened the app, resolving them through a server call instead of
 * forwarding them directly. canHandle accepts an intent whose data scheme is exactly http or
 * https. handle skips hosts containing the checked store domain and closes on links already
 * handled. Otherwise it marks the intent, logs trace and attribution data with the referrer, and
 * sends the URL plus referrer in a ParseWebUrlRequestModel to parseWebUrl. The nested
 * UniversalLinkCallback receives that result, URL-decodes it and completes the DeepLinkCallback,
 * or closes it on failure. All methods call PatchProxy first.
 */
package com.eltatro.base.attribution.applink

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.parseWebUrl
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.business.ParseWebUrlRequestModel
import ctrip.foundation.util.LogUtil
import deeplink.DeepLinkCallback
import deeplink.DeepLinkHandler
import tracking2.DeepLinkTracker
import java.net.URLDecoder

class UniversalLinkHandler : DeepLinkHandler() {

    override fun canHandle(activity: Activity?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(activity),
            this,
            changeQuickRedirect,
            false,
            18736,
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
        val uri = activity.intent.data ?: return false
        val dstLink = uri.scheme ?: return false
        // matches() tests the whole string, so only "http" and "https" pass; "HTTPS", "httpx" or
        // "ftp" return false.
        return dstLink.matches("http(s?)".toRegex())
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
                18735,
                arrayOf(
                    Activity::class.java, DeepLinkCallback::class.java, MutableMap::class.java
                )
            ).isSupported
        ) {
            return
        }

        val uri2 = activity.intent.data
        if (uri2 != null && uri2.host != null && uri2.host.contains("play.google.com")) {
            // links to play.google.com are not handled
            return
        }
        // If the intent data is null here, the method returns without calling either callback
        // method.
        val uri = activity.intent?.data ?: return
        if (isAlreadyHandled(activity.intent, activity.intent)) {
            callback?.onClosed()
            return
        }

        // The full URI string, query included, serves as the handled marker, the traced source
        // link and the URL sent for parsing.
        val dstLink = uri.toString()
        // Set handled completed
        activity.intent.putExtra("EXTRA_HAS_HANDLED", dstLink)
        // handle intent
        LogUtil.i(tag, "Process UniversalLink $dstLink")
        UbtUtil.traceMethodCall("D_TP_DEEPLINK_LOG", "handleAppLink", "UniversalLink: $dstLink")

        // trace alm
        traceMap.put("alm_handler_source_link", dstLink)
        traceMap["alm_source_type"] = "other_ul"
        traceMap["alm_handler_callback_func"] = "UniversalLinkHandler"
        // Activity.referrer may be null, so an empty string is recorded instead. The same fallback
        // fills the request's referer field below.
        traceMap["alm_handler_referer_link"] = activity.referrer?.toString() ?: ""
        DeepLinkTracker.logAttribution(dstLink, traceMap)
        val requestModel = ParseWebUrlRequestModel()
        requestModel.sourceUrl = dstLink
        requestModel.sourceRefererUrl = activity.referrer?.toString() ?: ""
        // traceMap is passed as the same object, so the result link written after a successful
        // parse goes into this map.
        parseWebUrl(requestModel, UniversalLinkCallback(traceMap, callback))

    }

    /**
     * Holds the trace map and DeepLinkCallback of one handle call, and finishes that call once
     * parseWebUrl reports success or failure.
     */
    class UniversalLinkCallback(
        private val traceMap: MutableMap<String, Any>,
        private val callback: DeepLinkCallback?
    ) : ResultCallback<String>() {

        override fun onFailure(s: String?) {

            if (PatchProxy.proxy(
                    arrayOf(s),
                    this,
                    changeQuickRedirect,
                    false,
                    18738,
                    arrayOf(
                        String::class.java
                    )
                ).isSupported
            ) {
                return
            }

            // The failure message is not used; the caller only learns through onClosed that the
            // link could not be resolved.
            callback?.onClosed()
        }

        override fun onSuccess(out: String?) {
            if (PatchProxy.proxy(
                    arrayOf(out),
                    this,
                    changeQuickRedirect,
                    false,
                    18739,
                    arrayOf(Any::class.java)
                ).isSupported
            ) {
                return
            }

            this.handleResponse(out as String)
        }

        fun handleResponse(out: String) {
            if (PatchProxy.proxy(
                    arrayOf(out),
                    this,
                    changeQuickRedirect,
                    false,
                    18737,
                    arrayOf(
                        String::class.java
                    )
                ).isSupported
            ) {
                return
            }

            // Percent-decodes as UTF-8 and turns plus into space, e.g. "a%2Fb+c" becomes "a/b c".
            // A malformed escape such as "%zz" makes URLDecoder throw IllegalArgumentException.
            val flightUrl: String = URLDecoder.decode(out, "UTF-8")
            // trace alm
            traceMap["alm_handler_result_link"] = flightUrl
            // start path
            callback?.onLinkResult(flightUrl)
        }

        companion object {

            /**
             * Static PatchProxy field for this nested class, separate from the outer handler's
             * field; it starts as null.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
