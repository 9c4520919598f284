/*
 * Defines lookup and download of theme assets and exposes them through the companion object, so
 * callers need no instance. The companion forwards both calls to TripGenieAssetsMonitorImpl unless
 * PatchProxy reports a supported result, which it returns instead.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.io.File

internal interface TripGenieAssetsMonitor {

    fun findAssetsDirByMd5(md5: String): File?
    suspend fun checkToDownloadAssets(assets: ThemeEvent.Assets): File?

    companion object : TripGenieAssetsMonitor {

        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val impl: TripGenieAssetsMonitor = TripGenieAssetsMonitorImpl

        override fun findAssetsDirByMd5(md5: String): File? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(md5), this, changeQuickRedirect, false, 9499, arrayOf(String::class.java))
            if (result.isSupported) {
                return result.result as File?
            } else {
                return impl.findAssetsDirByMd5(md5)
            }
        }

        // This is a suspend function, so it must be called from a coroutine, and the forwarded
        // call suspends the same way.
        override suspend fun checkToDownloadAssets(assets: ThemeEvent.Assets): File? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(assets), this, changeQuickRedirect, false, 9500, arrayOf(ThemeEvent.Assets::class.java))
            if (result.isSupported) {
                return result.result as File?
            } else {
                return impl.checkToDownloadAssets(assets)
            }
        }
    }
}
