/*
 * Shows a downloaded nine-patch image as a TextView's background with HTML text, and hides the
 * view if the download fails. The downloader drives the callbacks. The fail, finish and UBT
 * callbacks first ask PatchProxy and return early when it reports the call supported. A successful
 * image load also records a home page exposure trace.
 */
package com.eltatro.base.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.bridge.NinePatchLoader
import app.trace.UbtTraceHelper
import app.util2.HtmlSpanUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.filedownloader.DownloadProgressListener
import trace.ubt.PageIds
import java.io.File

class TextDownloadListener constructor(context: Context, view: TextView, html: String, extra: String) : DownloadProgressListener {
    private val context: Context
    private val view: TextView
    private val html: String
    private val extra: String
    override fun onDownloadSize(size: Int, totalSize: Int) {}
    override fun onDownLoadFail() {
        // A supported proxy call returns before the view is hidden.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19348, arrayOfNulls<Class<*>?>(0)).isSupported) {
            return
        }
        view.visibility = View.GONE
    }

    override fun onDownloadFinish(fileName: String) {
        if (PatchProxy.proxy(arrayOf<Any>(fileName), this, changeQuickRedirect, false, 19347, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        val file = File(fileName)
        // A missing file or a null drawable skips both the view update and the exposure trace.
        if (file.exists()) {
            val drawable = NinePatchLoader.loadNinePatch(context, file.getAbsolutePath())
            if (drawable != null) {
                // Background, text and visibility are applied together, and only for an Activity
                // that is not finishing, so a closing screen is not updated.
                if (context is Activity && !context.isFinishing()) {
                    view.setBackground(drawable)
                    // The html string becomes styled text through HtmlSpanUtil only here, once the
                    // image is ready.
                    view.setText(HtmlSpanUtil.fromHtml(html))
                    view.setVisibility(View.VISIBLE)
                }
                // The trace sits outside the Activity check, so it fires whenever the drawable
                // loads, including when the view was not updated.
                UbtTraceHelper.trackPage("TPATThomePage_greatBritishsale_exposure", PageIds.HOME_PAGE)
            }
        }
    }

    override fun onSetUbtData(ubtType: String, downData: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf<Any>(ubtType, downData), this, changeQuickRedirect, false, 19349, arrayOf<Class<*>>(String::class.java, Map::class.java)).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        this.context = context
        this.view = view
        this.html = html
        this.extra = extra
    }
}
