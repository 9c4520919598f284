/*
 * Intercepts WebView navigation for whitelisted URLs. A non-empty URL that passes
 * `H5JumpSchemaUtils.checkInWhiteList` is opened through an `ACTION_VIEW` intent from the current
 * activity, and the WebView skips it. Every other URL returns false and loads normally.
 */
package com.eltatro.base.web.core.config

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener
import ctrip.android.view.h5v2.util.H5JumpSchemaUtils
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.StringUtil

/**
 * 跳转App业务类
 */
class TPH5WebViewClientListener : H5WebViewClientListener() {
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        if (!StringUtil.emptyOrNull(url) && H5JumpSchemaUtils.checkInWhiteList(url)) {
            val uri = Uri.parse(url!!)
            val activity: Activity = FoundationContextHolder.getCurrentActivity()
            // `run()` is called directly on the calling thread, not posted. If `startActivity`
            // throws, the trace is printed and true is still returned.
            object : Runnable {
                override fun run() {
                    try {
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_VIEW)
                        intent.setData(uri)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.run()
            return true
        }
        return false
    }
}
