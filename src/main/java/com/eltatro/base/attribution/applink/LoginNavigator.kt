/*
 * Routes an incoming launch intent to the first link handler that accepts it, then opens the
 * resulting page. handleIntent builds one trace map that every handler and tracker call writes to
 * or reads. It passes dispatch a callback that navigates on a result and finishes on close, then
 * registers deferred deep link handling. dispatch wraps that callback so each result is reported
 * for attribution before navigation.
 */
package com.eltatro.base.attribution.applink

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.router.UrlRouter2
import app.util2.StringUtils
import attribution2.SessionState
import com.eltatro.base.attribution.helper.AttributionReport
import com.eltatro.base.component.ubt.UbtUtil
import deeplink.DeepLinkCallback
import tracking2.DeepLinkTracker
import tracking2.TrainUrlParser

object LoginNavigator {
    /**
     * Handlers are built on first use and then reused for every dispatch, since this object has a
     * single instance.
     */
    private val pushLinkHandler by lazy {
        PushLinkHandler()
    }

    private val oneLinkHandler by lazy {
        OneLinkHandler()
    }

    private val goLinkHandler by lazy {
        GoLinkHandler()
    }

    private val trainPalLinkHandler by lazy {
        TrainPalLinkHandler()
    }

    private val universalLinkHandler by lazy {
        UniversalLinkHandler()
    }

    private fun navigate(activity: Activity, uri: Uri?): Boolean {
        uri ?: return false
        var url: String? = uri.toString()
        url ?: return false
        // A blank string such as "  " is treated like a missing URI, so nothing is launched and
        // false is returned.
        if (StringUtils.isBlank(url)) {
            url = null
        }
        if (url == null) {
            return false
        }
        UbtUtil.traceMethodCall("D_TP_DEEPLINK_LOG", "jumpPage", url)
        val result = UrlRouter2.newBuilder(activity).setPage(url).launch()
        // Train URLs are also posted as pending session data, whatever the router returned.
        if (TrainUrlParser.isTrainUrl(url)) {
            SessionState.getPendingData().postValue(url)
        }
        return result
    }

    private fun dispatch(activity: Activity, callback: DeepLinkCallback, traceMap: MutableMap<String, Any>) {
        val newCallback = object : DeepLinkCallback {
            override fun onLinkResult(resultLink: String) {
                AttributionReport.apply {
                    reportUnionAttribution(resultLink)
                    reportDeeplinkDevice(resultLink)
                }
                callback.onLinkResult(resultLink)
            }
            override fun onClosed() {
                callback.onClosed()
            }
        }

        try {
            // Order sets priority: the first handler whose canHandle is true takes the intent, and
            // the rest are not asked. If none match, the flow closes.
            when {
                pushLinkHandler.canHandle(activity) -> pushLinkHandler.handle(activity, newCallback, traceMap)
                trainPalLinkHandler.canHandle(activity) -> trainPalLinkHandler.handle(activity, newCallback, traceMap)
                oneLinkHandler.canHandle(activity) -> oneLinkHandler.handle(activity, newCallback, traceMap)
                goLinkHandler.canHandle(activity) -> goLinkHandler.handle(activity, newCallback, traceMap)
                universalLinkHandler.canHandle(activity) -> universalLinkHandler.handle(activity, newCallback, traceMap)
                else -> newCallback.onClosed()
            }
        } catch (e: Exception) {
            // Any exception from a handler is traced and turned into onClosed, so the caller's
            // finish path still runs.
            DeepLinkTracker.traceHandleErrorExposure(traceMap)
            newCallback.onClosed()
        }
    }

    fun handleIntent(activity: FragmentActivity, handleEnd: () -> Unit) {
        val map = mutableMapOf<String, Any>()
        dispatch(activity, object : DeepLinkCallback {
            override fun onLinkResult(resultLink: String) {
                DeepLinkTracker.traceHandleSuccessExposure(map)
                if (navigate(activity, Uri.parse(resultLink))) {
                    DeepLinkTracker.traceContainsRouterSucExposure(map)
                } else {
                    DeepLinkTracker.traceContainsRouterResExposure(map)
                }
            }

            override fun onClosed() {
                // Only finish when no pending message is waiting to be shown
                SessionState.getMessageData().value.let {
                    if (it.isNullOrEmpty()) {
                        handleEnd.invoke()
                    }
                }
            }
        }, map)

        DeferDeeplinkHandle.registerDDL(activity)
    }

}
