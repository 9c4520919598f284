/*
 * Handles an incoming URI either through the inherited login redirect or by opening an IM chat.
 * dispatchUri goes to handleUri, which appends any extra params as query parameters. It then tries
 * handleLoginRedirect and falls back to startImChat. startImChat reads chat fields from the query
 * and posts a StartChatTask to the UI thread. The task is delayed when IM has not been
 * initialized, and checkImReady starts that initialization.
 */
package router

import android.content.Context
import android.net.Uri
import android.os.Bundle

import ctrip.android.imkit.manager.IMPlusManager
import ctrip.foundation.util.threadUtils.ThreadUtils

import app.chat.ImBootstrap
import app.result.ActivityResultListener
import crn.LoginRedirectHandler

object ImSchemeDispatcher : LoginRedirectHandler() {

    /**
     * Holds the parsed query values so the chat can start later on the UI thread. The trailing
     * nulls, the empty Bundle and the IMPLUS scene are fixed for every chat.
     */
    private class StartChatTask(
        private val context: Context,
        private val groupId: String?,
        private val isPreSale: String?,
        private val sceneCode: String?,
        private val bizType: String?,
        private val pageId: String?,
        private val ext: String?,
        private val thirdPartyToken: String?,
        private val toManualReason: String?
    ): Runnable {
        override fun run() {
            IMPlusManager.startChatForBU(
                context,
                groupId,
                isPreSale,
                sceneCode,
                bizType,
                pageId,
                ext,
                thirdPartyToken,
                toManualReason,
                null,
                null,
                null,
                IMPlusManager.SourceScene.IMPLUS,
                Bundle(),
                null
            )
        }
    }

    private fun startImChat(context: Context, uri: Uri): Boolean {
        // getQueryParameter returns null for absent keys, so any missing field reaches
        // startChatForBU as null.
        val bizType = uri.getQueryParameter("imBizType")
        try {
            val pageId = uri.getQueryParameter("imPageId")
            val ext = uri.getQueryParameter("imExt")
            val isPreSale = uri.getQueryParameter("isPreSale")
            val sceneCode = uri.getQueryParameter("sceneCode")
            val thirdPartyToken = uri.getQueryParameter("thirdPartytoken")
            val toManualReason = uri.getQueryParameter("toManualReason")
            val groupId = uri.getQueryParameter("groupId")

            // A false result means initialization was only just started by this call, so the task
            // is posted with a delay of 1500 instead of 0.
            val isIMReady = checkImReady(context)
            // IM 未就绪时延迟启动会话
            ThreadUtils.runOnUiThread(
                StartChatTask(
                    context, groupId, isPreSale, sceneCode,
                    bizType, pageId, ext, thirdPartyToken, toManualReason
                ),
                if (isIMReady) 0 else 1500
            )
            // True means only that the task was posted; the chat itself has not started yet and
            // could still fail.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun checkImReady(context: Context): Boolean {
        // Each call made while the flag is false calls initWithTranslationCache again.
        if (ImBootstrap.initialized) return true
        ImBootstrap.initWithTranslationCache(context)
        return false
    }

    private fun handleUri(context: Context, sourceUri: Uri, params: Map<String, Any?>, requestCode: Int): Boolean {
        // getQueryParameter throws on opaque URIs, so they are rejected before any parsing.
        if (sourceUri.isOpaque) return false

        // 注入自定义参数
        val finalUri = if (params.isNotEmpty()) {
            val url = try {
                val b = sourceUri.buildUpon()
                // Params are appended, not replaced, so a key already in the URI appears twice and
                // getQueryParameter returns the first value.
                params.forEach { (k, v) -> b.appendQueryParameter(k, v?.toString()) }
                b.toString()
            } catch (e: Exception) {
                sourceUri.toString()
            }
            Uri.parse(url)
        } else sourceUri

        return try {
            // Login redirect takes priority, and only URIs it declines go on to the IM chat. An
            // exception from either path yields false.
            if (handleLoginRedirect(context, finalUri)) return true
            startImChat(context, finalUri)
        } catch (e: Exception) {
            false
        }
    }

    private fun handleUriWithListener(context: Context, uri: Uri, params: Map<String, Any?>, resultListener: ActivityResultListener): Boolean {
        // The listener is not passed on, so this behaves as handleUri with requestCode -1.
        return handleUri(context, uri, params, -1)
    }

    fun dispatchUri(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int, resultListener: ActivityResultListener?): Boolean {
        return if (resultListener != null) handleUriWithListener(context, uri, params, resultListener)
               else handleUri(context, uri, params, requestCode)
    }
}
