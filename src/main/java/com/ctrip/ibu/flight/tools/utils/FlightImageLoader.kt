/*
 * Wraps CtripImageLoader behind a lazily created singleton. The public displayImage uses one
 * default image for the failure, empty-URL and loading states and turns off disk caching. The
 * private overload turns its arguments into DisplayImageOptions and passes them, with the
 * listener, to the shared CtripImageLoader instance.
 */
package com.ctrip.ibu.flight.tools.utils

import android.widget.ImageView
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.DrawableLoadListener
import kotlin.LazyThreadSafetyMode

class FlightImageLoader private constructor() {
    /**
     * 下载图片
     *
     * @param requestUrl  网络图片文件URL路径
     * @param imageView   ImageView对象
     * @param defaultImg  默认图
     */
    fun displayImage(requestUrl: String, imageView: ImageView, defaultImg: Int = 0) {
        // Passes false for diskCache, so images shown through this method are not cached on disk;
        // fadeDuration and the listener keep their defaults of 0 and null.
        displayImage(requestUrl, imageView, false, defaultImg, defaultImg, defaultImg)
    }

    /**
     * @param requestUrl     网络图片文件URL路径
     * @param imageView      ImageView对象
     * @param loadFailId     加载失败时默认图
     * @param loadEmptyUrlId 加载空地址时默认图
     * @param loadingImageId 加载中默认图
     * @param fadeDuration   渐隐显示时间，为零时候无效果
     * @param loadListener   监听器
     */
    private fun displayImage(
        requestUrl: String,
        imageView: ImageView,
        diskCache: Boolean = true,
        loadFailId: Int = 0,
        loadEmptyUrlId: Int = 0,
        loadingImageId: Int = 0,
        fadeDuration: Int = 0,
        loadListener: DrawableLoadListener? = null
    ) {
        val builder: DisplayImageOptions.Builder = DisplayImageOptions.Builder().cacheOnDisk(diskCache)
        // Each option is set only for a positive id, so the default of 0 leaves the builder's
        // setting for that state unchanged.
        if (loadFailId > 0) {
            builder.showImageOnFail(loadFailId)
        }
        if (loadEmptyUrlId > 0) {
            builder.showImageForEmptyUri(loadEmptyUrlId)
        }
        if (loadingImageId > 0) {
            builder.showImageOnLoading(loadingImageId)
        }
        // A duration of 0 skips the call, so the image appears with no fade.
        if (fadeDuration > 0) {
            builder.setFadeDuration(fadeDuration)
        }
        val options: DisplayImageOptions = builder.build()
        val loader = CtripImageLoader.getInstance()
        loader.displayImage(requestUrl, imageView, options, loadListener)
    }

    /**
     * SYNCHRONIZED lazy creation means concurrent first calls to INSTANCE still build just one
     * FlightImageLoader.
     */
    companion object {
        /**
         * 单例模式：唯一实例
         */
        @JvmStatic
        val INSTANCE: FlightImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FlightImageLoader() }
    }
}
