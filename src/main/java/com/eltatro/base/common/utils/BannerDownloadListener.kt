/*
 * Shows a downloaded nine-patch image as the background of a TextView. The downloader calls
 * onDownloadFinish with the saved file path, which is loaded into a drawable and applied only
 * while the owning Activity is still open. onDownLoadFail hides the view instead. Each callback
 * first asks PatchProxy whether to skip its own body.
 */
package com.eltatro.base.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.filedownloader.DownloadProgressListener
import app.bridge.NinePatchLoader
import java.io.File

/**
 * @Description:   下载完图片的监听
 */
class BannerDownloadListener constructor(private val context: Context,private val view: TextView, private val key: String) : DownloadProgressListener {
    /**
     * Starts as null and is one field shared by all instances; every PatchProxy check below is
     * handed this value.
     */
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun onDownloadSize(size: Int, totalSize: Int) {
        //下载进度回调
    }

    /**
     * Nothing changes if the file is missing, the drawable fails to load, or the context is not an
     * Activity or is finishing, so the view keeps its earlier visibility.
     */
    override fun onDownloadFinish(fileName: String) {
        //下载完成回调
        if(PatchProxy.proxy(
                arrayOf<Any>(fileName),
                this,
                changeQuickRedirect,
                false,
                19343,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ){
            // The proxy result reported the call as supported, so the local body is skipped.
            return
        }
        val file = File(fileName)
        if (file.exists()) {
            val filePath: String = file.getAbsolutePath()
            val drawable: Drawable? = NinePatchLoader.loadNinePatch(context, filePath)
            if (drawable != null) {
                if (context is Activity) {
                    // Keeps the code from touching views of an Activity that is closing.
                    if (!context.isFinishing()) {
                        view.background = drawable
                        view.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * GONE removes the banner from layout, so it takes no space.
     */
    override fun onDownLoadFail() {
        //下载失败回调
        if(PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                19344,
                arrayOf<Class<*>>()
            ).isSupported
        ){
            return
        }
        view.visibility = View.GONE
    }

    override fun onSetUbtData(ubtType: String, downData: MutableMap<String, String>) {
        if(PatchProxy.proxy(
                arrayOf<Any>(ubtType, downData),
                this,
                changeQuickRedirect,
                false,
                19345,
                arrayOf<Class<*>>(String::class.java, Map::class.java)
            ).isSupported
        ){
            return
        }
      //上报信息

    }
}
