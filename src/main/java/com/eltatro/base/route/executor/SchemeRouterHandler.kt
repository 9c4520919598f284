/*
 * Dispatches deep-link URIs by scheme and host to module routers. open picks the listener path or
 * the request-code path, and the listener path calls routerByCode with -1. routerByCode returns
 * true at once for the "entrain" scheme. Otherwise it may divert to sign-in through
 * isGotoLoginFirst, then chooses the hybrid, bus, train or CRN router, or a Bus call for "flight",
 * by host. Unknown hosts and caught exceptions both give false.
 */
package com.eltatro.base.route.executor

import android.content.Context
import android.net.Uri

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.constant.common.Login
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.route.base.RouterHandler
import com.eltatro.base.route.deeplink.TPBusModuleRouter
import com.eltatro.base.route.deeplink.TPCRNModuleRouter
import com.eltatro.base.route.deeplink.TPHybridModuleRouter
import com.eltatro.base.route.deeplink.TPTrainModuleRouter
import com.eltatro.base.route.result.ResultListener

import ctrip.android.bus.Bus

/**
 * Desc:local or third hybrid
 */
object SchemeRouterHandler : RouterHandler {

    override fun open(context: Context, uri: Uri, params: Map<String, Any>, requestCode: Int, resultListener: ResultListener?): Boolean {
        PatchProxy.proxy(arrayOf(context, uri, params, requestCode, resultListener), this, changeQuickRedirect, false, 8063, arrayOf(Context::class.java, Uri::class.java, Map::class.java, Integer.TYPE, ResultListener::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
        return if (resultListener != null) {
            routerByListener(context, uri, params, resultListener)
        } else {
            routerByCode(context, uri, params, requestCode)
        }
    }

    private fun routerByCode(context: Context, uri: Uri, params: Map<String, Any>, requestCode: Int): Boolean {
        PatchProxy.proxy(arrayOf(context, uri, params, requestCode), this, changeQuickRedirect, false, 8064, arrayOf(Context::class.java, Uri::class.java, Map::class.java, Integer.TYPE), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }

        // The "entrain" scheme counts as handled without any navigation.
        if ("entrain" == uri.scheme) {
            return true
        } else {
            try {
                // When sign-in is shown instead, true is returned so callers treat the link as
                // handled, and the target page is not opened here.
                if (isGotoLoginFirst(context, uri)) {
                    return true
                }
                // For "flight", a null reply from Bus.callData becomes false, and a non-Boolean
                // reply throws ClassCastException, which is caught and also gives false.
                return when (uri.host) {
                    "hybrid" -> TPHybridModuleRouter().goTo(context, uri)
                    "flight" -> (Bus.callData(context, "flight/goto", uri) as Boolean?) ?: false
                    "bus" -> TPBusModuleRouter().goTo(context, uri)
                    "train" -> TPTrainModuleRouter().goTo(context, uri)
                    "crn" -> TPCRNModuleRouter().open(context, uri)
                    else -> false
                }

            } catch (e: Exception) {
            }

            // Reached only after a caught exception, so a throw from any module router or from the
            // login check reports false.
            return false
        }
    }

    private fun routerByListener(context: Context, uri: Uri, params: Map<String, Any>, resultListener: ResultListener): Boolean {
        PatchProxy.proxy(arrayOf(context, uri, params, resultListener), this, changeQuickRedirect, false, 8065, arrayOf(Context::class.java, Uri::class.java, Map::class.java, ResultListener::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }
        return routerByCode(context, uri, params, -1)
    }

    /**
     * Read by every PatchProxy guard in this object; as the guards show, it stays separate from
     * the other handlers' fields.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun isGotoLoginFirst(context: Context, uri: Uri): Boolean {
        PatchProxy.proxy(arrayOf(context, uri), this, changeQuickRedirect, false, 8066, arrayOf(Context::class.java, Uri::class.java), java.lang.Boolean.TYPE).let { if (it.isSupported) return it.result as Boolean }

        // needLogin must be exactly "1", so "true" or a missing parameter never triggers sign-in.
        if ("1" == uri.getQueryParameter("needLogin")
                && !Login.isLogin()) {
            val signInModel = TPLocalSignInModel()
            signInModel.source = "go_login_from_deeplink"
            // The full original URL, including needLogin, is kept on the sign-in model along with
            // a fixed source tag.
            signInModel.deeplinkUrl = uri.toString()
            RouterHelper.goTo_SignIn_Index(context, signInModel)
            return true
        }
        return false
    }
}
