/*
 * Watches page-view events from the UBT business manager and, for each page, checks whether an
 * earlier preload was hit and requests install or download of the bundles mapped to that page. Two
 * lookups back this: a list of in-app package names read from an asset JSON, and a page-to-bundle
 * map parsed from mobile config. Both are held in lazies that read once through PreloadHelper
 * cache keys, which registerCaches registers as preload tasks. A per-page timestamp map limits
 * install requests to one per page every 20 minutes.
 */
package com.eltatro.base.crn.preinstall

import app.bridge.GsonHolder
import app.preload.PreloadManager
import com.ctrip.ubt.mobile.UBTBusinessManager
import com.google.gson.reflect.TypeToken
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.common.preload.PreloadHelper
import ctrip.android.pkg.PackageDownloadListener
import ctrip.android.pkg.PackageManager
import ctrip.android.pkg.PackageModel
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.FoundationContextHolder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object BundlePreinstaller {
    private val inAppPkgListLazy = lazy { loadInAppPkgList() }
    private val pageBundleMapLazy = lazy { loadPageBundleMap() }
    /**
     * Maps page code to the time of its last install request, and is written only when
     * installBundles reaches its end without throwing. A page whose request threw is therefore
     * tried again on its next view.
     */
    private val lastInstallTimes = ConcurrentHashMap<String, Long>()
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, the per-page throttle window.
     */
    private const val STALE_MS = 20 * 60 * 1000L

    private val pageViewListener = object : UBTBusinessManager.IUBTExtraKeyDataListener {
        override fun onResult(eventName: String?, extraMap: Map<String, String>?) {
            // A null event name throws here, before any tracking or preloading runs.
            val pageName = eventName!!
            // The string map is passed on as a Map of String to Any by an unchecked cast.
            trackPageOpen(pageName, extraMap as Map<String, Any>?)
            preloadForPage(pageName, extraMap as Map<String, Any>?)
            if (pageName == "sdk_enter_background") {
                trackBackground(pageName, extraMap as Map<String, Any>?)
            }
        }
    }

    fun registerUbtListener() {
        // Removing before adding keeps repeated calls from registering the listener twice.
        UBTBusinessManager.getInstance().removePageViewChangeListener(pageViewListener)
        UBTBusinessManager.getInstance().addPageViewChangeListener(pageViewListener)
    }

    fun registerCaches() {
        val helper = PreloadHelper
        // The keys "inAppPkgList" and "pageBundleMapping" are the same ones that loadInAppPkgList
        // and loadPageBundleMap read with getCached.
        helper.preloadTask<List<String>>("inAppPkgList", 3) { readInAppPkgListFromAssetsAlt() }
        helper.preloadTask<Map<String, PageBundleConfig.PageBundle>>("pageBundleMapping", 2) { readPageBundleMapConfigAlt() }
    }

    private fun preloadForPage(pageCode: String, extraData: Map<String, Any>?) {
        // Page codes with no entry in the map end here, so unmapped pages never trigger installs.
        val item = getPageBundleMap()[pageCode] ?: return
        val now = System.currentTimeMillis()
        val last = lastInstallTimes[pageCode]
        // With a last install at time t, a view at t+10 min returns here, and a view at t+25 min
        // goes on.
        if (last != null && (now - last) < STALE_MS) return
        // Keeps bundles that have no work directory yet, and always keeps "all". For ["a","all"]
        // where "a" already exists, the result is ["all"].
        val bundles = item.bundles.filter { !PackageUtil.isExistWorkDirForProduct(it) || it == "all" }
        if (bundles.isEmpty()) return
        installBundles(pageCode, bundles)
    }

    private fun trackPageOpen(pageCode: String, extraData: Map<String, Any>?) {
        try {
            // Blank page codes are skipped. Any exception in the check is swallowed so page
            // tracking cannot break the listener.
            if (pageCode.isBlank()) return
            
            // 从扩展数据中获取productName
            val productName = extraData?.get("productName") as? String
                ?: extraData?.get("c_screen_name") as? String
            
            // The product name comes from "productName", falling back to "c_screen_name" when that
            // key is missing or not a string.
            if (!productName.isNullOrBlank()) {
                // 检查预加载命中情况
                PreloadManager.checkHit(pageCode, productName)
            }
        } catch (e: Exception) {
        }
    }

    private fun trackBackground(pageCode: String, extraData: Map<String, Any>?) {}

    private fun installBundles(pageCode: String, bundlesToInstall: List<String>) {
        try {
            if (bundlesToInstall.isEmpty()) return
            
            // 筛选in app包进行预安装
            val inAppPkgList = getInAppPkgList()
            // Splits by membership in the asset list. For ["x","y"] with only "x" listed, "x" is
            // pre-installed and "y" is downloaded.
            val (inAppBundles, normalBundles) = bundlesToInstall.partition { it in inAppPkgList }
            
            // 检查是否包含"all"
            val hasAll = bundlesToInstall.contains("all")
            
            // "all" takes over the whole request: one full newest-package request is made, and the
            // split lists are not used, even if they hold other bundles.
            if (hasAll) {
                // 当有"all"时，请求下载所有最新包
                PackageManager.requestAndDownloadNewestPackagesIfNeed()
                
                // 记录预加载信息
                PreloadManager.recordPreload("all", pageCode)
            } else {
                // 分别处理两种类型的包
                if (inAppBundles.isNotEmpty()) {
                    // in app包进行预安装
                    PackageManager.preInstallPackageForProductList(inAppBundles)
                    
                    // 记录预安装信息
                    for (bundle in inAppBundles) {
                        // Each pre-installed bundle is recorded against this page so that checkHit
                        // can later match it.
                        PreloadManager.recordPreload(bundle, pageCode)
                    }
                }
                
                if (normalBundles.isNotEmpty()) {
                    // 普通包进行下载
                    PackageManager.downloadNewestPackageForProducts(normalBundles, true, PackageInstallCallback())
                    
                    // 记录预加载信息
                    for (bundle in normalBundles) {
                        PreloadManager.recordPreload(bundle, pageCode)
                    }
                }
            }
            
            // Only reached when no exception was thrown, so this timestamp starts the 20-minute
            // window.
            lastInstallTimes[pageCode] = System.currentTimeMillis()
            
        } catch (e: Exception) {
        }
    }

    /**
     * Both callbacks only delegate to the base listener.
     */
    private class PackageInstallCallback : PackageDownloadListener() {
        override fun onPackageDownloadCallback(packageModel: PackageModel?, error: ctrip.android.pkg.Error?) {
            super.onPackageDownloadCallback(packageModel, error)
        }
        
        override fun onPackagesDownloadCallback(packages: MutableList<PackageModel>?, errors: MutableList<ctrip.android.pkg.Error>?) {
            super.onPackagesDownloadCallback(packages, errors)
        }
    }

    /**
     * The value is computed on first access and then kept for the life of the process, so later
     * config or asset changes are not picked up.
     */
    private fun getInAppPkgList(): List<String> = inAppPkgListLazy.value
    private fun getPageBundleMap(): Map<String, PageBundleConfig.PageBundle> = pageBundleMapLazy.value

    /**
     * A null cache result becomes an empty list, which sends every bundle down the download path.
     */
    private fun loadInAppPkgList(): List<String> = PreloadHelper.getCached("inAppPkgList") { readInAppPkgListFromAssets() } ?: emptyList()

    private fun readInAppPkgListFromAssets(): List<String> {
        return try {
            // A missing asset or bad JSON yields an empty list.
            val json = FoundationContextHolder.getApplication().getAssets().open("webapp/inAppPkg.json")
                .bufferedReader().use { it.readText() }
            GsonHolder.getGson().fromJson(json, object : TypeToken<List<String>>(){}.type)
        } catch (e: Exception) { emptyList() }
    }

    private fun loadPageBundleMap(): Map<String, PageBundleConfig.PageBundle> = PreloadHelper.getCached("pageBundleMapping") { readPageBundleMapConfig() } ?: PageBundleConfig.defaultPages()

    private fun readPageBundleMapConfig(): Map<String, PageBundleConfig.PageBundle> {
        return try {
            val config = AppMobileConfigLiveData.findConfigByCategory("PageBundleAutoLoadConfig")
            if (config != null) {
                // A disabled config yields emptyPages, so no page preloads. A config that parses
                // to null falls back to defaultPages.
                val value = GsonHolder.getGson().fromJson(config.configContent, object : TypeToken<PageBundleConfig>(){}.type) as PageBundleConfig?
                value?.let { if (it.enable) it.pages else PageBundleConfig.emptyPages() } ?: PageBundleConfig.defaultPages()
            } else PageBundleConfig.defaultPages()
        } catch (e: Exception) {
            // Any read or parse error falls back to defaultPages.
            PageBundleConfig.defaultPages()
        }
    }

    // Readers used by the preload tasks registered in registerCaches
    private fun readPageBundleMapConfigAlt(): Map<String, PageBundleConfig.PageBundle> {
        // Follows the same parse and fallback rules as readPageBundleMapConfig.
        return try {
            val config = AppMobileConfigLiveData.findConfigByCategory("PageBundleAutoLoadConfig")
            if (config != null) {
                val value = GsonHolder.getGson().fromJson(config.configContent, object : TypeToken<PageBundleConfig>(){}.type) as PageBundleConfig?
                value?.let { if (it.enable) it.pages else PageBundleConfig.emptyPages() } ?: PageBundleConfig.defaultPages()
            } else PageBundleConfig.defaultPages()
        } catch (e: Exception) {
            PageBundleConfig.defaultPages()
        }
    }

    /**
     * Reads the same asset with the same empty-list fallback as readInAppPkgListFromAssets.
     */
    private fun readInAppPkgListFromAssetsAlt(): List<String> {
        return try {
            val json = FoundationContextHolder.getApplication().getAssets().open("webapp/inAppPkg.json")
                .bufferedReader().use { it.readText() }
            GsonHolder.getGson().fromJson(json, object : TypeToken<List<String>>(){}.type)
        } catch (e: Exception) { emptyList() }
    }

}
