/*
 * Opens CRN pages from router URIs by turning the URI into a string and passing it to
 * CRNUtil.openCRNPage. open takes the listener path when a ResultListener is given and the
 * request-code path otherwise. The listener path calls the request-code path with -1, so both end
 * in the same openCRNPage call. Each method first offers the call to PatchProxy and returns the
 * patched result when one is supplied.
 */
package com.eltatro.base.route.executor

import android.content.Context
import android.net.Uri

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.route.base.CRNUtil
import com.eltatro.base.route.base.RouterHandler
import com.eltatro.base.route.result.ResultListener

/**
 * Desc:CRN page dynamic router
 */
object CRNRouterHandler : RouterHandler {
    override fun open(context: Context, uri: Uri, params: Map<String, Any>, requestCode: Int, resultListener: ResultListener?): Boolean {
        // When PatchProxy reports the call as supported through changeQuickRedirect, its result
        // replaces the body below; the same guard opens every method in these files.
        PatchProxy.proxy(arrayOf(context, uri, params, requestCode, resultListener), this, changeQuickRedirect, false, 8052, arrayOf(Context::class.java, Uri::class.java, Map::class.java, Integer.TYPE, ResultListener::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }

        val strUrl = uri.toString()
        return if (resultListener != null) {
            routerByListener(context, strUrl, params, resultListener)
        } else {
            routerByCode(context, strUrl, params, requestCode)
        }
    }

    private fun routerByCode(context: Context, url: String, params: Map<String, Any>, requestCode: Int): Boolean {
        PatchProxy.proxy(arrayOf(context, url, params, requestCode), this, changeQuickRedirect, false, 8053, arrayOf(Context::class.java, String::class.java, Map::class.java, Integer.TYPE), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
        // Only the URL string reaches openCRNPage, and its Boolean becomes the router's result.
        return CRNUtil.openCRNPage(context, url, "")
    }

    private fun routerByListener(context: Context, url: String, params: Map<String, Any>, resultListener: ResultListener): Boolean {
        PatchProxy.proxy(arrayOf(context, url, params, resultListener), this, changeQuickRedirect, false, 8054, arrayOf(Context::class.java, String::class.java, Map::class.java, ResultListener::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
        // Delegates with -1 so that both entry paths share one implementation.
        return routerByCode(context, url, params, -1)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
