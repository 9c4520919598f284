/*
 * Shows a downloaded nine-patch image as a TextView's background when a file download reports
 * back, and hides the view when the download fails. The downloader drives the callbacks. The fail,
 * finish and UBT callbacks first ask PatchProxy and return early when it reports the call
 * supported.
 */
package com.eltatro.base.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.bridge.NinePatchLoader
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.filedownloader.DownloadProgressListener
import java.io.File

class BackgroundDownloadListener constructor(context: Context, view: TextView, tag: String) : DownloadProgressListener {
    private val context: Context
    private val view: TextView
    private val tag: String
    override fun onDownloadSize(size: Int, totalSize: Int) {}
    override fun onDownLoadFail() {
        // When PatchProxy reports the call supported, the method returns at once and the view is
        // left as it was.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19345, arrayOfNulls<Class<*>?>(0)).isSupported) {
            return
        }
        // GONE hides the view and also releases its space in the layout.
        view.visibility = View.GONE
    }

    override fun onDownloadFinish(fileName: String) {
        if (PatchProxy.proxy(arrayOf<Any>(fileName), this, changeQuickRedirect, false, 19344, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        val file = File(fileName)
        // A missing file, or a null drawable from NinePatchLoader, leaves the view as it was,
        // neither shown nor hidden.
        if (file.exists()) {
            val drawable = NinePatchLoader.loadNinePatch(context, file.getAbsolutePath())
            if (drawable != null) {
                // The view changes only for a live Activity: with a non-Activity context, or one
                // that is finishing, the loaded drawable is dropped.
                if (context is Activity && !context.isFinishing()) {
                    view.setBackground(drawable)
                    view.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onSetUbtData(ubtType: String, downData: Map<String, String>) {
        if (PatchProxy.proxy(arrayOf<Any>(ubtType, downData), this, changeQuickRedirect, false, 19346, arrayOf<Class<*>>(String::class.java, Map::class.java)).isSupported) {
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
        this.tag = tag
    }
}
