/*
 * Routes a URI to a CRN page. dispatchUri hands it to dispatchWithParams, which applies
 * RedirectRules.rewrite and appends params as query parameters. It then opens the result through
 * CrnRouter.openCrn and returns that call's result.
 */
package router

import android.content.Context
import android.net.Uri

import app.redirect.RedirectRules
import app.result.ActivityResultListener
import crn.CrnRouter
import crn.LoginRedirectHandler

object UriDispatcher : LoginRedirectHandler() {

    private fun dispatchWithParams(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int): Boolean {
        var targetUri = uri
        // Rewriting happens before params are appended, so the rules see only the incoming URI.
        targetUri = RedirectRules.rewrite(targetUri)
        val finalUrl = try {
            val b = targetUri.buildUpon()
            params.forEach { (k, v) -> b.appendQueryParameter(k, v?.toString()) }
            b.toString()
        } catch (e: Exception) {
            // If building fails, the rewritten URI is opened without the extra params.
            targetUri.toString()
        }
        return CrnRouter.openCrn(context, finalUrl, "")
    }

    private fun dispatchWithListener(context: Context, uri: Uri, params: Map<String, Any?>, resultListener: ActivityResultListener): Boolean {
        // 结果监听未使用，按 requestCode -1 跳转
        return dispatchWithParams(context, uri, params, -1)
    }

    fun dispatchUri(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int, resultListener: ActivityResultListener?): Boolean {
        return if (resultListener != null) dispatchWithListener(context, uri, params, resultListener)
               else dispatchWithParams(context, uri, params, requestCode)
    }
}
