/*
 * Launch task that configures the global CtripImageLoader with default display options and then
 * runs CRNInitializer's image loader setup. Both steps run in every process, inside one Tick pair.
 */
package com.eltatro.base.init.launch.task

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.CRNInitializer
import com.eltatro.train.R
import ctrip.android.basebusiness.utils.Tick
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.CtripImageLoaderConfig
import ctrip.business.imageloader.DisplayImageOptions
import app.launch.LaunchTask

class ImageLoaderInitTask : LaunchTask("ImageLoaderTask", 80, setOf("CTFoundationTask", "NetworkTask", "CTMonitorTask")) {
    override fun doWork() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 23485, arrayOfNulls<Class<*>>(0)).isSupported) return
        Tick.start(getTaskName())
        initImageLoader(application)
        CRNInitializer.initImageLoader()
        Tick.end()
    }

    /**
     * Builds the options and config from fixed values only. The Context, possibly null, is handed
     * to CtripImageLoaderConfig.Builder unchanged.
     */
    fun initImageLoader(application: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(application), this, changeQuickRedirect, false, 23486, arrayOf<Class<*>>(Context::class.java)).isSupported) return
        // 全局对CtripImageLoader进行初始化
        val optionsBuilder = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.common_pic_loading_s)
            .showImageOnFail(R.drawable.common_pic_loading_s)
            .showImageForEmptyUri(R.drawable.common_pic_loading_s)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .setWebpEnable(true)
            .setFadeDuration(200)
        // Above, the same placeholder drawable covers loading, failure and empty URI, and memory
        // and disk caching, WebP and a fade duration of 200 are switched on. Both the builder and
        // one instance built from it are handed to the config.
        val baseConfigRtn = CtripImageLoaderConfig.Builder(application)
            .userAgent("FrescoImageLoader")
            .httpsMode(true)
            .defaultDisplayImageOptionsBuilder(optionsBuilder)
            .defaultDisplayImageOptions(optionsBuilder.build())
            .build()
        // A new config object is created on each call and passed to the singleton through
        // lazyInit.
        CtripImageLoader.getInstance().lazyInit(baseConfigRtn)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
