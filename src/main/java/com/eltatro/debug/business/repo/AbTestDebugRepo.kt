/*
 * Backs the A/B test debug screen. providerList turns each experiment result from
 * CtripABTestingManager into an AbtModel row, filterList narrows those rows by a case-insensitive
 * query, and checkItem keeps or drops a locally chosen version for one experiment. providerList
 * stores the fragment it is given, and checkItem later uses it to refetch the rows, so refreshing
 * only happens after providerList has run. The class also serves as its own search config. Most
 * other overrides simply pass through to the interface defaults.
 */
package com.eltatro.debug.business.repo

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.app.debug.business.fragment.binder.DebugABTestBinder
import com.app.debug.business.interact.AbtModel
import com.app.debug.business.interact.DebugABTestRepository
import com.app.debug.business.interact.SearchCommonConfig
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.spi.ext.toast
import ctrip.android.service.abtest.CtripABTestingManager

class AbTestDebugRepo : DebugABTestRepository, SearchCommonConfig {
    /**
     * Null until providerList is first called, and replaced on each later call.
     */
    private var frag: DebugBaseFragment<*, *>? = null

    override fun maxSuggest(): Int {
        return super.maxSuggest()
    }

    override fun prePrepareMap(): List<Pair<String, List<String>>>? {
        return super.prePrepareMap()
    }

    override suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any> {
        this.frag = frag

        val res = ArrayList<CtripABTestingManager.CtripABTestResultModel>()
        res.addAll(CtripABTestingManager.getInstance().abtestResultListMixLocal)
        return res.map {
            val version = it.expVersion
            val provider = DebugABTestBinder.providerCandidate(version)
            val local = CtripABTestingManager.getInstance().getABTestingResultFromLocalSP(it.expCode)
            // For example, version "B" with a locally kept entry gives curValue "B", while version
            // "B" with no local entry gives "prd".
            var curValue = version
            // fall back to "prd" when no version is set or nothing is kept locally
            if (TextUtils.isEmpty(version) || local == null) {
                curValue = "prd"
            }
            // The name holds the expCode, which checkItem later uses to look the experiment up
            // again. The label shows both the production version and the local version, and the
            // local one reads null when nothing is kept.
            AbtModel(it.expCode, "${it.expCode}: PRD:(${it.expVersion}) 本地:(${local?.expVersion})", curValue, provider)
        }
    }

    override fun filterList(query: String?, providerList: List<Any>?): List<Any>? {
        return providerList?.filter {
            return@filter if (it is AbtModel) {
                // A null query is treated as an empty string, which matches every non-null desc or
                // name. Rows that are not AbtModel are always dropped.
                if (it.desc?.contains(query ?: "", true) == true) {
                    true
                } else {
                    if (it.name?.contains(query ?: "", true) == true) {
                        return@filter true
                    }
                    false
                }
            } else {
                false
            }
        }
    }

    override fun filterItem(keywords: Pair<String, List<String>>?, providerList: List<Any>?): List<Any>? {
        return super.filterItem(keywords, providerList)
    }

    override fun clickItem(abtModel: AbtModel?) {
        super.clickItem(abtModel)
    }

    override fun checkItem(abtModel: AbtModel?, status: String?) {
        Log.i("AbTest", "checkItem ${abtModel?.name}  ${abtModel?.value} $status")
        // abtModel.name is the expCode set in providerList.
        val model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(abtModel?.name, HashMap())
        // Status "prd" removes the kept item. Any other status is written into expVersion, and the
        // model is then kept with that version.
        if ("prd" == status) {
            CtripABTestingManager.getInstance().removeKeepAbTestItem(model)
        } else {
            model.expVersion = status
            CtripABTestingManager.getInstance().addKeepAbTestItem(model)
        }
        // Reloads the rows so each label shows the new local version. Nothing happens if
        // providerList has not run yet.
        frag?.fetchData()
    }

    override fun initParams(frag: DebugBaseFragment<*, *>, bundle: Bundle?) {
        super.initParams(frag, bundle)
    }

    override fun showSearchBar(): Boolean {
        return true
    }

    override fun checkItem(abtModel: AbtModel?, isCheck: Boolean) {
        super.checkItem(abtModel, isCheck)
    }

    override fun suggestionList(): List<String>? {
        return super.suggestionList()
    }

    override fun searchConfig(): SearchCommonConfig {
        return this
    }

    override fun insertAb(abtModel: AbtModel?) {
        Log.i("AbTest", "insertAb ${abtModel?.name}  ${abtModel?.value} ")
        "鸡肋功能未实现 $abtModel".toast()
    }

    override fun saveSuggestion(suggest: String?): Boolean {
        return super.saveSuggestion(suggest)
    }
}
