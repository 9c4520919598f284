/*
 * Opens a hierarchical URI in the H5 container. Query parameters on the URI choose the load type
 * and its options, which are recorded on a WebDataModel and handed to
 * TPH5RouterManager.openH5Container. open takes the listener path whenever a listener is given,
 * and the request-code path otherwise.
 */
package com.eltatro.base.route.executor

import android.content.Context
import android.net.Uri
import com.eltatro.base.route.base.RouterHandler
import com.eltatro.base.route.result.ResultListener
import com.eltatro.base.web.core.TPH5RouterManager
import com.eltatro.base.web.core.config.WebDataModel
import com.eltatro.base.component.web.core.config.WebLoadType

object WebRouterHandler : RouterHandler {
    private fun routerByCode(
        context: Context, uri: Uri, params: Map<String, *>,
        requestCode: Int
    ): Boolean {
        // Opaque URIs such as "mailto:a@b" return false here, because Uri.getQueryParameter throws
        // on them.
        if (uri.isOpaque) {
            return false
        }
        val url = uri.toString()
        // A String "title" in params wins over the URI's title query parameter.
        val title = params["title"] as? String ?: uri.getQueryParameter("title")

        val dataModel = WebDataModel(url, title)
        dataModel.requestCode = requestCode
        // externalBrowser=1 takes priority over z_insidepop=1; when neither is set, the page loads
        // with the APP type.
        if (uri.getQueryParameter("externalBrowser") == "1") {
            dataModel.webType = WebLoadType.BROWSER
        } else if (uri.getQueryParameter("z_insidepop") == "1") {
            // 是否是应用内弹层，动画默认为 zoom
            val animType = uri.getQueryParameter("anim") ?: "zoom"
            // For example, dimAmount=0.5 gives 0.5f, while a missing or unparsable value such as
            // "x" gives 0f.
            val dimAmount = uri.getQueryParameter("dimAmount")?.toFloatOrNull() ?: 0f
            val needCachePage = uri.getQueryParameter("z_preload") == "1"
            dataModel.webType = WebLoadType.DIALOG
            dataModel.animType = animType
            dataModel.dimAmount = dimAmount
            dataModel.preload = needCachePage
        } else {
            // 默认webview + native 方式打开路由
            dataModel.webType = WebLoadType.APP
            if (uri.getQueryParameter("useCTHybrid") == "1") {
                dataModel.useCtripWeb = true
            }
        }

        // Once the container call returns, this method reports success without checking the
        // outcome.
        TPH5RouterManager.openH5Container(context, dataModel)
        return true
    }

    private fun routerByListener(
        context: Context, uri: Uri, params: Map<String, Any>,
        resultListener: ResultListener
    ): Boolean {
        return routerByCode(context, uri, params, -1)
    }

    override fun open(
        context: Context, uri: Uri, params: Map<String, Any>, requestCode: Int,
        resultListener: ResultListener?
    ): Boolean {
        return if (resultListener != null) {
            routerByListener(context, uri, params, resultListener)
        } else {
            routerByCode(context, uri, params, requestCode)
        }
    }
}
