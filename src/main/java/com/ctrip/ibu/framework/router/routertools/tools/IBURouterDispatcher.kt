/*
 * Carries deep-link tracking values from a parameter Bundle into the next screen, as merged
 * fragment arguments, URL query parameters or Intent extras. The key constants here are shared
 * with IBURouterDeepLinkTrace, whose willLandingPage reads the same keys, so renaming one changes
 * what both sides see. Each path returns or leaves its target unchanged when params is null.
 */
package com.ctrip.ibu.framework.router.routertools.tools

import android.content.Intent
import android.os.Bundle

import com.ctrip.ibu.framework.router.routertools.trace.IBURouterDeepLinkTrace

object IBURouterDispatcher {

    const val CHECK_KEY = "check-router-dispatcher"
    const val LINK_ID_KEY = "linkid"
    const val LINK_KEY = "ibuwakeuptag"
    const val URL_KEY = "originalURL"
    const val TRACE_ID_KEY = "ibuApplinkTraceId"

    fun getNewFragmentArguments(
        oldFragmentArguments: Bundle?, params: Bundle?
    ): Bundle? {
        // Null params leaves the caller's arguments as they are, and no trace is sent.
        params ?: return oldFragmentArguments
        // Writes into the caller's params bundle, so the flag also reaches the merged copy built
        // below.
        params.putBoolean(CHECK_KEY, true)
        val newFragmentArguments = Bundle()
        if (oldFragmentArguments != null) newFragmentArguments.putAll(oldFragmentArguments)
        // Params are copied last, so on a shared key the new value wins over the old argument.
        newFragmentArguments.putAll(params)

        // The will-landing event is sent only when params holds the original URL.
        IBURouterDeepLinkTrace.willLandingPage(params)

        return newFragmentArguments
    }

    private fun putLinkParamToUrl(url:String, flag:String, string: String?): String{
        return if (null != string) {
            IBURouterDeepLinkTrace.addQueryParams(url, flag, string)
        } else {
            url
        }
    }

    fun getTransformedLandingPageUrlString(uri: String, params: Bundle?): String {
        var url = uri
        if (null == params) {
            return url
        }
        // Each call inserts right after the '?', so the link id added second ends up first: p?x=1
        // becomes p?linkid=L&ibuwakeuptag=T&x=1. A null value skips that step.
        url = putLinkParamToUrl(url, LINK_KEY, params.getString(LINK_KEY))
        url = putLinkParamToUrl(url, LINK_ID_KEY, params.getString(LINK_ID_KEY))
        return url
    }

    fun identifyContext(intent: Intent?, params: Bundle?) {
        if (params == null || intent == null) return
        IBURouterDeepLinkTrace.willLandingPage(params)
        // Absent values are still put, as null String extras.
        intent.putExtra(LINK_ID_KEY, params.getString(LINK_ID_KEY))
        intent.putExtra(LINK_KEY, params.getString(LINK_KEY))
        intent.putExtra(CHECK_KEY, true)
        intent.putExtra(TRACE_ID_KEY, params.getString(TRACE_ID_KEY))
    }
}
