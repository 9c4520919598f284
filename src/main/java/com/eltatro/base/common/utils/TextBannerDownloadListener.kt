/*
 * Applies a downloaded nine-patch image as a TextView background, as the plain banner listener
 * does. It also sets the view's text from TPI18nUtil using the key and logs a home page exposure
 * event through UbtTraceHelper. The finish callback loads the file and updates the view only for a
 * live Activity, and a failed download hides the view. Each callback first lets PatchProxy skip
 * its body.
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
import app.trace.UbtTraceHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import trace.ubt.PageIds
import java.io.File

/**
 * @Description:   下载完图片的监听
 */
class TextBannerDownloadListener(private val context: Context,private val view: TextView, private val key: String,private val exposureKey:String) : DownloadProgressListener {

    /**
     * Shared by all instances and starts as null; each callback passes it to PatchProxy.
     */
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun onDownloadSize(size: Int, totalSize: Int) {
        // 下载进度回调
    }

    /**
     * Returns without any change if the file is missing or no drawable loads from it.
     */
    override fun onDownloadFinish(fileName: String) {
        // 下载完成回调
        if (PatchProxy.proxy(
                arrayOf(fileName),
                this,
                changeQuickRedirect,
                false,
                19346,
                arrayOf(String::class.java)
            ).isSupported
        ) {
            // A supported proxy result skips the rest of the method.
            return
        }
        val file = File(fileName)
        if (file.exists()) {
            val filePath: String = file.getAbsolutePath()
            val drawable: Drawable? = NinePatchLoader.loadNinePatch(context, filePath)
            if (drawable != null) {
                // A non-Activity context or a finishing Activity leaves the background, text and
                // visibility untouched.
                if (context is Activity && !context.isFinishing) {
                    view.background = drawable
                    view.text = TPI18nUtil.getString(key)
                    view.visibility = View.VISIBLE
                }
                // 曝光事件打点
                UbtTraceHelper.trackPage("TPATThomePage_greatBritishsale_exposure", PageIds.HOME_PAGE)
            }
        }
    }

    override fun onDownLoadFail() {
        // 下载失败回调
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                19347,
                arrayOf()
            ).isSupported
        ) {
            // A supported proxy result skips the rest of the method.
            return
        }
        // GONE removes the banner from layout on failure, so it takes no space.
        view.visibility = View.GONE
    }

    override fun onSetUbtData(ubtType: String, downData: MutableMap<String, String>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(ubtType, downData),
                this,
                changeQuickRedirect,
                false,
                19348,
                arrayOf<Class<*>>(String::class.java, Map::class.java)
            ).isSupported
        ) {
            return
        }
        // 上报信息
    }
}
