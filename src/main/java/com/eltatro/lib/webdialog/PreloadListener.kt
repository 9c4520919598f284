/*
 * Reports a finished preload: a success flag and a possibly null H5WebView.
 */
package com.eltatro.lib.webdialog

import ctrip.android.view.h5v2.view.H5WebView

/**
 * H5 WebView 预加载完成时的回调接口
 */
interface PreloadListener {
    fun onPreloadResult(success: Boolean, webView: H5WebView?)
}
