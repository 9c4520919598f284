/*
 * Provides a "router" plugin whose "openUrl" method opens a URL through the app Router, using a
 * Context passed in args. execute dispatches by name and yields null for unknown names, or when an
 * exception is caught and reported. Each method checks PatchProxy first, so an installed patch can
 * supply the result instead.
 */
package com.ctrip.ibu.framework.baseview.foxpage.plugin

import android.content.Context
import android.net.Uri
import com.ctrip.ibu.foxpage.component.contract.FPPlugin
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.framework.router.RouterResult
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IBUFPRouterPlugin: FPPlugin {
    override fun pluginName(): String {
        return "router"
    }

    override fun execute(method: String, args: Map<String, Any?>): RouterResult? {

        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(method, args), this, changeQuickRedirect, false, 6437, arrayOf<Class<*>?>(String::class.java, Map::class.java))
        if(patchResult.isSupported) {
            return patchResult.result as RouterResult?
        }

        var result: RouterResult? = null
        try {
            when(method) {
                "openUrl" -> result = openUrl(args)
            }
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.foxPage.plugin")
                    .addErrorMsg(e.message).get())
        }
        return result
    }

    private fun openUrl(args: Map<String, Any?>): RouterResult {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(args), this, changeQuickRedirect, false, 6438, arrayOf<Class<*>?>(Map::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as RouterResult
        }

        // Safe casts mean a missing or mistyped "context" or "url" never throws here. A missing
        // context yields a failed RouterResult without any routing.
        val context: Context? = args["context"] as? Context
        if (context == null) {
            return RouterResult(false)
        } else {
            val urlString: String? = args["url"] as? String
            // A null or empty url string is passed on as a null Uri; how that is handled is left
            // to Router.openURL.
            val url: Uri? = if(urlString.isNullOrEmpty()) null else Uri.parse(urlString)
            return Router.openURL(context, url)
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
