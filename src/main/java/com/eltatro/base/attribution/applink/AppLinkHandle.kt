package com.eltatro.base.attribution.applink

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.attribution.helper.AttributionReport
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.util.StringUtils
import linkcallback.LinkResultListener
import linkstore.PendingLinkStore
import linktrack.DeepLinkChecker
import linktrack.DeepLinkTracker
import router.Router

object AppLinkHandle {
    private val pushLinkHandler by lazy { PushLinkHandler() }
    private val oneLinkHandler by lazy { OneLinkHandler() }
    private val goLinkHandler by lazy { GoLinkHandler() }
    private val tpLinkHandler by lazy { TpLinkHandler() }
    private val universalLinkHandler by lazy { UniversalLinkHandler() }

    private fun openLink(activity: Activity, uri: Uri?): Boolean {
        if (uri?.toString() != null) {
            // An empty link string skips routing and returns false.
            val link = uri.toString().takeIf { !StringUtils.isEmpty(it) }
            link?.let {
                UbtUtil.logDevTrace("D_TP_DEEPLINK_LOG", "jumpPage", link)
                val action = Router.with(activity).url(link)
                val status = action.open()
                // The link is posted as pending whenever it is a deep link, even if open()
                // returned false.
                if (DeepLinkChecker.isDeepLink(it)) {
                    PendingLinkStore.linkData().postValue(link)
                }
                return status
            }
        }
        return false
    }

    class LinkResultCallback(
        private val map: Map<String, Any?>,
        private val activity: FragmentActivity,
        private val handleEnd: () -> Unit
    ) : LinkResultListener {
        override fun onResult(resultLink: String) {
            val tracker = DeepLinkTracker
            tracker.trackStart(map)
            if (openLink(activity, Uri.parse(resultLink))) {
                tracker.trackSuccess(map)
            } else {
                tracker.trackFailure(map)
            }
        }

        override fun onFallback() {
            // handleEnd runs only when no pending link is stored; otherwise ending the flow is
            // left to whoever consumes that pending link.
            if (PendingLinkStore.pendingLink().value.isNullOrEmpty()) {
                handleEnd.invoke()
            }
        }
    }

    class ReportingCallback(private val listener: LinkResultListener) : LinkResultListener {
        override fun onResult(resultLink: String) {
            // The link is saved and reported before it is opened, so it is recorded even when
            // opening fails.
            AttributionReport.saveLink(resultLink)
            AttributionReport.reportLink(resultLink)
            listener.onResult(resultLink)
        }

        override fun onFallback() {
            listener.onFallback()
        }
    }

    // Handlers are tried in priority order; the first one that accepts the activity handles the link.
    private fun dispatchLink(
        activity: Activity, listener: LinkResultListener, map: Map<String, Any?>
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
                callback.onFallback()
            }
        } catch (e: Exception) {
            // An exception from any handler ends dispatch without onResult or onFallback, so
            // handleEnd is never invoked on this path.
            DeepLinkTracker.trackError(map)
        }
    }

    fun handle(activity: FragmentActivity, handleEnd: () -> Unit) {
        // The same mutable map goes to the callback and the handlers, so the tracker sees whatever
        // the handlers add.
        val map = mutableMapOf<String, Any?>()
        dispatchLink(
            activity, LinkResultCallback(map, activity, handleEnd), map
        )
        // Deferred handling runs after dispatch returns, whatever its outcome.
        DeferDeeplinkHandle.handle(activity)
    }
}
