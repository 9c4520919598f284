/*
 * Opens a hierarchical URI in the H5 container. The params map is appended to the query,
 * TrainWebRouter rewrites the URI, and handleLoginRedirect gets the first chance to consume it.
 * Otherwise, a WebParams is built whose load type and flags come from query parameters and from
 * substrings of the URL. routeUrl tries Base64FileUtil.decode on the string, falls back to the raw
 * string, and then calls route. As in the other routers, route uses -1 as the request code when a
 * result listener is given. Opaque URIs return false; every other URI returns true once handed
 * off.
 */
package router

import android.content.Context
import android.net.Uri
import com.eltatro.base.attribution.helper.AttributionReport
import com.eltatro.base.component.web.core.TPH5RouterManager
import com.eltatro.base.component.web.core.config.WebLoadType
import com.tencent.matrix.trace.core.AppMethodBeat
import crn.LoginRedirectHandler
import app.h5.hybrid.WebParams
import app.redirect.TrainWebRouter
import app.result.ActivityResultListener
import app.util2.Base64FileUtil

object WebRouter : LoginRedirectHandler() {

    private fun openWebPage(
        context: Context,
        uri: Uri,
        params: Map<String, Any?>,
        requestCode: Int
    ): Boolean {
        AppMethodBeat.i(4765)
        var retValue: Boolean
        // Query methods such as getQueryParameter throw on opaque URIs like mailto:x, so these are
        // rejected before any query work.
        if (uri.isOpaque) {
            retValue = false
        } else {
            var uriCopy = uri
            if (params.isNotEmpty()) {
                // If appending fails, the original URI is kept unchanged without extra parameters.
                try {
                    val builder = uri.buildUpon()
                    for ((key, value) in params) {
                        // Values are appended, not replaced. With ?a=1 and params {a: 2}, the
                        // result is ?a=1&a=2, and getQueryParameter("a") still returns the first
                        // value, "1".
                        builder.appendQueryParameter(key, value?.toString())
                    }
                    uriCopy = builder.build()
                } catch (ex: Exception) {
                }
            }
            // The rewrite applies whether or not parameters were appended.
            uriCopy = TrainWebRouter.rewriteUri(uriCopy)

            // When the login redirect handles the URI, nothing else runs and the result is true.
            retValue = if (handleLoginRedirect(context, uriCopy)) true else {
                val url = uriCopy.toString()

                // 上报联合归因
                AttributionReport.reportUnionAttribution(url)

                // A String title in params wins over the title query parameter; otherwise the
                // title may be null.
                val title = params["title"] as? String ?: uriCopy.getQueryParameter("title")
                val webParams = WebParams(url, title).apply { retryCount = requestCode }

                // 路由模式
                if (uriCopy.getQueryParameter("externalBrowser") == "1") {
                    // Precedence is externalBrowser, then z_insidepop, then the servicechat host,
                    // then an in-app page. Only the exact value "1" switches a mode on.
                    webParams.loadType = WebLoadType.BROWSER
                } else if (uriCopy.getQueryParameter("z_insidepop") == "1") {
                    val type = uriCopy.getQueryParameter("anim") ?: "zoom"
                    // A missing or non-numeric dimAmount gives 0f, so dimAmount=0.5 becomes 0.5f,
                    // while dimAmount=abc becomes 0f. A missing anim defaults to "zoom".
                    val ratio = uriCopy.getQueryParameter("dimAmount")?.toFloatOrNull() ?: 0f
                    val hideBar = uriCopy.getQueryParameter("z_preload") == "1"

                    webParams.loadType = WebLoadType.DIALOG
                    webParams.zoomType = type
                    webParams.zoomRatio = ratio
                    webParams.hideNavBar = hideBar
                } else if ("servicechat" == uriCopy.host) {
                    webParams.loadType = WebLoadType.IM
                } else {
                    // Kotlin's lowercase() uses the root locale. The checks below therefore match
                    // case-insensitively anywhere in the URL, including inside other values; for
                    // example, "isHideNavBar=YES" matches.
                    val choosePage = url.lowercase()

                    // page flag
                    webParams.loadType = WebLoadType.APP
                    if (uriCopy.getQueryParameter("useCTHybrid") == "1") {
                        webParams.showLoading = true
                    }

                    if (choosePage.contains("ishidenavbar=yes")) {
                        webParams.needLogin = true
                    }

                    // The two conditions set the same flag; the else-if only skips the second test
                    // once the first has matched.
                    if (choosePage.contains("isimmersivemode=yes")) {
                        webParams.allowBack = true
                    } else if (choosePage.contains("statusbarstyle=transparent")) {
                        webParams.allowBack = true
                    }
                }

                TPH5RouterManager.openH5Container(context, webParams)
                // The result does not reflect whether the container actually loads the page.
                true
            }
        }
        AppMethodBeat.o(4765)
        return retValue
    }

    private fun openWebPageWithListener(
        context: Context,
        uri: Uri,
        params: Map<String, Any?>,
        resultListener: ActivityResultListener
    ): Boolean {
        AppMethodBeat.i(4766)
        // The listener is not forwarded; the page opens with -1 in place of a request code.
        val result = openWebPage(context, uri, params, -1)
        AppMethodBeat.o(4766)
        return result
    }

    fun route(context: Context,
              uri: Uri,
              params: Map<String, Any?>,
              requestCode: Int,
              resultListener: ActivityResultListener?): Boolean {

        AppMethodBeat.i(4764)
        var retValue: Boolean
        retValue = if (resultListener != null) openWebPageWithListener(context, uri, params, resultListener)
        else openWebPage(context, uri, params, requestCode)
        AppMethodBeat.o(4764)
        return retValue
    }

    fun routeUrl(
            context: Context,
            url: String,
            params: Map<String, Any?>,
            requestCode: Int,
            resultListener: ActivityResultListener?
        ): Boolean {
        AppMethodBeat.i(4763)
        var retValue: Boolean
        // If decode returns null or throws, the raw string is used unchanged as the URL.
        val targetUrl = try {
            Base64FileUtil.decode(url) ?: url
        } catch (ex: Exception) {
            url
        }
        retValue = route(context, Uri.parse(targetUrl), params, requestCode, resultListener)
        AppMethodBeat.o(4763)
        return retValue
    }
}
