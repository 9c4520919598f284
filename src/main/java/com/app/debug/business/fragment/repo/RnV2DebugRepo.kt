/*
 * Builds a debug list of RN packages for the current network environment, pairing each latest
 * published package with the package in use locally and with per-product prefix settings from
 * DebugPrefs. The first loadModels fetches through a callback and caches the result, and later
 * loads only re-sort that cache. Toggling a row writes DebugPrefs and calls refresh, and because
 * the comparator reads DebugPrefs, the toggled row moves. Selecting a row previews its package,
 * then drops the cache and reloads after a delay. Search matches text fields, and filterResults
 * keeps the product codes of a category that getHistory returns.
 */
package com.app.debug.business.fragment.repo

import com.app.debug.business.interact.RnV2Model
import com.app.debug.business.utils.McdPackageUtils
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.utils.DebugPrefs
import ctrip.android.basebusiness.env.Env
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.threadUtils.ThreadUtils
import debug.view.RnV2View
import debug.view.SearchSource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RnV2DebugRepo : RnV2View, SearchSource {
    private var debugFragment: DebugBaseFragment<*, *>? = null
    /**
     * Null means the next loadModels must fetch from McdPackageUtils.
     */
    private var cachedModels: List<RnV2Model>? = null
    private var serverAddress: String = "10.32.168.24:5389"
    private val _sortComparator: Comparator<RnV2Model> = FavoritesFirstComparator.instance
    val sortComparator get() = _sortComparator
    override fun getSearchSource(): SearchSource = this
    
    /**
     * Has no effect until loadModels has stored a fragment. A positive delay posts fetchData to
     * the UI thread after that many milliseconds.
     */
    fun refresh(delay: Long = 0, clearCache: Boolean = false) {
        if (clearCache) {
            cachedModels = null
        }
        if (delay > 0) {
            ThreadUtils.runOnUiThread({
                debugFragment?.fetchData()
            }, delay)
        } else {
            debugFragment?.fetchData()
        }
    }

    override suspend fun loadModels(frag: DebugBaseFragment<*, *>): List<Any>? {
        debugFragment = frag
        val models = cachedModels
        if (models != null) {
            // The list is sorted again because prefix switches may have changed since it was
            // cached.
            return models.sortedWith(sortComparator).toMutableList()
        }
        // Suspends until the fetch callback runs. If the coroutine was cancelled first, isActive
        // is false and the result is neither cached nor delivered.
        return suspendCancellableCoroutine<List<Any>> { continuation ->
            McdPackageUtils.fetchLatestPackageList(getEnvCode()) { packageInfoList ->
                if (continuation.isActive) {
                    val modelList = packageInfoList.map { pkg ->
                        RnV2Model(
                            pkg,
                            PackageUtil.getInUsePackageIfo(pkg.productCode),
                            DebugPrefs.getIpPrefix(pkg.productCode, serverAddress),
                            DebugPrefs.isUsePrefix(pkg.productCode),
                            pkg.productCode
                        )
                    }.sortedWith(sortComparator)
                    cachedModels = modelList
                    continuation.resume(modelList)
                }
            }
        }
    }

    override fun onModelUpdated(model: RnV2Model?, newState: Boolean) {
        if (model != null) {
            val productCode = model.productCode
            if (productCode != null) {
                // refresh keeps the cache, so the reload re-sorts the same list and the newly
                // enabled row moves to the top.
                DebugPrefs.setUsePrefix(productCode, newState)
                model.applySwitch = newState
                refresh()
            }
        }
    }

    override fun onModelEdited(model: RnV2Model?, edit: String?) {
        if (model != null) {
            val productCode = model.productCode
            if (productCode != null) {
                // No refresh is made, so the list order stays as it is. The cached model is
                // changed in place, so it shows the new value.
                DebugPrefs.setIpPrefix(productCode, edit)
                model.preInputIp = edit.toString()
            }
        }
    }

    override fun onModelSelected(model: RnV2Model?) {
        val fragment = debugFragment ?: return
        val pkg = model?.latestPackageInfo ?: return
        if (fragment.context != null) {
            McdPackageUtils.previewPackageInEnv(getEnvCode(), pkg)
            // Waits 2000 ms and clears the cache, so the reload calls fetchLatestPackageList
            // again.
            refresh(2000, true)
        }
    }

    override fun getInitialEdit(): String? {
        // Joins the environment name and the inner version code with a hyphen, for example "UAT-"
        // followed by that code.
        return String.format("%s-%s", Env.getNetworkEnvType().name, AppInfoConfig.getAppInnerVersionCode())
    }

    override fun search(
        query: String?,
        models: List<Any>?
    ): List<Any>? {
        // A null query becomes "", which matches any non-null field. A row is kept if any one of
        // the five fields contains the query, ignoring case.
        return models?.filter { model ->
            model is RnV2Model && (
                model.latestPackageInfo?.productName?.contains(query ?: "", true) == true ||
                        model.latestPackageInfo?.productCode?.contains(query ?: "", true) == true ||
                        model.latestPackageInfo?.appVersionCode?.contains(query ?: "", true) == true ||
                        model.curPackageModel?.pkgId?.contains(query ?: "", true) == true ||
                        model.latestPackageInfo?.hybridPackageInfoID.toString().contains(query ?: "", true)
                    )
        }?.toMutableList()
    }

    override fun filterResults(pair: Pair<String, List<String>>?, list: List<Any>?): List<Any>? {
        // A null pair makes contains yield null, which is not true, so the result is empty.
        return list?.filter { model ->
            model is RnV2Model && pair?.second?.contains(model.productCode) == true
        }
    }

    override fun isEnabled(): Boolean = true

    override fun getHistory(): List<Pair<String, List<String>>>? = categoryProductCodes

    // Maps the current network environment to the package environment code
    private fun getEnvCode(): Int = when (Env.getNetworkEnvType()) {
        // PRD maps to 1, UAT to 2, and every other environment to 3.
        Env.eNetworkEnvType.PRD -> 1
        Env.eNetworkEnvType.UAT -> 2
        else -> 3
    }

    companion object {
        /**
         * Each label is paired with its product codes. getHistory returns this list, and
         * filterResults receives one of these pairs.
         */
        private val categoryProductCodes = listOf(
            "公共" to listOf("rn_ztrip_home", "rn_order","rn_taro_ticket"),
            "火车" to listOf("rn_train", "rn_robTicket","sc_train"),
            "机票" to listOf("rn_zt_flight_inland", "rn_zt_flight_inland_after_sale", "rn_zt_flight_intl", "rn_zt_flight_support","rn_taro_flight"),
            "汽车" to listOf("rn_bus", "rn_ztbus_home"),
            "会员" to listOf("rn_member")
        )
    }

    // Models with the prefix switch turned on sort first
    class FavoritesFirstComparator private constructor() : Comparator<RnV2Model> {
        /**
         * Equal keys return 0, and sortedWith is stable, so rows with the same switch state keep
         * the order they were fetched in.
         */
        override fun compare(o1: RnV2Model?, o2: RnV2Model?): Int {
            val checked1 = DebugPrefs.isUsePrefix(o1?.productCode)
            val checked2 = DebugPrefs.isUsePrefix(o2?.productCode)
            return when {
                checked1 && !checked2 -> -1
                !checked1 && checked2 -> 1
                else -> 0
            }
        }

        companion object {
            @JvmField
            val instance = FavoritesFirstComparator()
        }
    }
}
