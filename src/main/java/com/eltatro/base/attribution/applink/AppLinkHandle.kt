/*
 * Resolves the link an activity was launched with through a chain of link handlers and opens
 * whatever link they produce. handle creates one tracking map and passes it to dispatchLink with a
 * LinkResultCallback, which dispatchLink wraps in a ReportingCallback, and then registers deferred
 * deep link handling. A resolved link is first reported for attribution, then routed through
 * UrlRouter2 and tracked as routed or not. Closing ends the flow through handleEnd unless a
 * deferred message is waiting.
 */
package com.eltatro.base.attribution.applink

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.attribution.helper.AttributionReport
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.util.StringUtils
import app.router.UrlRouter2
import attribution2.SessionState
import deeplink.DeepLinkCallback
import tracking2.DeepLinkTracker
import tracking2.TrainUrlParser

object AppLinkHandle {
    /**
     * Each handler is built on first access, so a later handler is created only when dispatch
     * reaches its canHandle check.
     */
    private val pushLinkHandler by lazy { PushLinkHandler() }
    private val oneLinkHandler by lazy { OneLinkHandler() }
    private val goLinkHandler by lazy { GoLinkHandler() }
    private val tpLinkHandler by lazy { TrainPalLinkHandler() }
    private val universalLinkHandler by lazy { UniversalLinkHandler() }

    /**
     * Returns the router's launch status, or false when the uri is null or its string is empty.
     */
    private fun openLink(activity: Activity, uri: Uri?): Boolean {
        if (uri?.toString() != null) {
            val link = uri.toString().takeIf { !StringUtils.isEmpty(it) }
            link?.let {
                UbtUtil.traceMethodCall("D_TP_DEEPLINK_LOG", "jumpPage", link)
                val status = UrlRouter2.newBuilder(activity).setPage(link).launch()
                // Train URLs are also posted to the session's pending data after the launch,
                // whatever status the router returned.
                if (TrainUrlParser.isTrainUrl(it)) {
                    SessionState.getPendingData().postValue(link)
                }
                return status
            }
        }
        return false
    }

    /**
     * In handle, map is the same instance given to the handlers, so the tracking calls here carry
     * whatever the handlers wrote into it.
     */
    class LinkResultCallback(
        private val map: MutableMap<String, Any>,
        private val activity: FragmentActivity,
        private val handleEnd: () -> Unit
    ) : DeepLinkCallback {
        override fun onLinkResult(resultLink: String) {
            val tracker = DeepLinkTracker
            tracker.traceHandleSuccessExposure(map)
            // Success is traced before routing, and the router's result decides which of the two
            // exposures follows.
            if (openLink(activity, Uri.parse(resultLink))) {
                tracker.traceContainsRouterSucExposure(map)
            } else {
                tracker.traceContainsRouterResExposure(map)
            }
        }

        override fun onClosed() {
            // handleEnd runs only when no deferred deep link message is waiting; otherwise the
            // flow ends with the page that message opens.
            if (SessionState.getMessageData().value.isNullOrEmpty()) {
                handleEnd.invoke()
            }
        }
    }

    /**
     * Attribution reports are sent before the result is forwarded, and onClosed is passed on
     * unchanged.
     */
    class ReportingCallback(private val listener: DeepLinkCallback) : DeepLinkCallback {
        override fun onLinkResult(resultLink: String) {
            AttributionReport.reportUnionAttribution(resultLink)
            AttributionReport.reportDeeplinkDevice(resultLink)
            listener.onLinkResult(resultLink)
        }

        override fun onClosed() {
            listener.onClosed()
        }
    }

    // Handlers are tried in priority order; the first one that accepts the activity handles the link.
    private fun dispatchLink(
        activity: Activity, listener: DeepLinkCallback, map: MutableMap<String, Any>
    ) {
        try {
            val callback = ReportingCallback(listener)
            if (pushLinkHandler.canHandle(activity)) {
                pushLinkHandler.handle(activity, callback, map)
            } else if (tpLinkHandler.canHandle(activity)) {
                tpLinkHandler.handle(activity, callback, map)
            } else if (oneLinkHandler.canHandle(activity)) {
                oneLinkHandler.handle(activity, callback, map)
            } else if (goLinkHandler.canHandle(activity)) {
                goLinkHandler.handle(activity, callback, map)
            } else if (universalLinkHandler.canHandle(activity)) {
                universalLinkHandler.handle(activity, callback, map)
            } else {
                // With no handler accepting, closing goes through the callback so
                // LinkResultCallback decides whether handleEnd runs.
                callback.onClosed()
            }
        } catch (e: Exception) {
            // An exception from any handler ends dispatch; the listener is then closed so the
            // launch flow still ends.
            DeepLinkTracker.traceHandleErrorExposure(map)
            listener.onClosed()
        }
    }

    fun handle(activity: FragmentActivity, handleEnd: () -> Unit) {
        val map = mutableMapOf<String, Any>()
        dispatchLink(
            activity, LinkResultCallback(map, activity, handleEnd), map
        )
        // This runs after dispatch returns, whether or not a handler accepted the link, since
        // dispatchLink catches handler exceptions.
        DeferDeeplinkHandle.registerDDL(activity)
    }
}
