/*
 * Shows every A/B experiment reported by the testing manager, merged with locally kept overrides,
 * as selectable rows in a debug fragment. loadModels stores the fragment and builds one AbtModel
 * per experiment. onModelEdited keeps or removes a version override and then reloads the stored
 * fragment, which runs loadModels again. search narrows the loaded rows.
 */
package app.debug.panel

import android.text.TextUtils
import com.app.debug.business.fragment.binder.AbtItemBinder
import com.app.debug.business.interact.AbtModel
import com.app.debug.pretty.ui.DebugBaseFragment
import ctrip.android.service.abtest.CtripABTestingManager
import debug.view.AbtView
import debug.view.SearchSource
import util.showToast

class AbTestPanel : AbtView, SearchSource {

    private var fragment: DebugBaseFragment<*, *>? = null

    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun loadModels(frag: DebugBaseFragment<*, *>): List<Any?> {
        fragment = frag
        val beanList: MutableList<CtripABTestingManager.CtripABTestResultModel> = ArrayList()
        val abtListMixLocal = CtripABTestingManager.getInstance().abtestResultListMixLocal
        beanList.addAll(abtListMixLocal)
        return beanList.map {
            val value = it.expVersion
            val options = AbtItemBinder.getVersionOptions(value)
            val localVersion = CtripABTestingManager.getInstance().getABTestingResultFromLocalSP(it.expCode)
            // The row selects "prd" when the experiment has no version or no local override. For
            // example, version "B" with a local override selects "B", and "B" without one selects
            // "prd".
            val select = if (TextUtils.isEmpty(value) || localVersion == null) {
                "prd"
            } else {
                value
            }
            AbtModel(it.expCode, "${it.expCode}: PRD:(${it.expVersion}) 本地:(${localVersion?.expVersion})", select,options)
        }
    }

    override fun onModelSelected(it: AbtModel?) {
        // 仅拼接日志文本，不输出
        "insertAb ${it?.name}  ${it?.value} "
        "鸡肋功能未实现 $it".showToast()
    }

    override fun onModelEdited(model: AbtModel?, select: String?) {
        // 仅拼接日志文本，不输出
        "checkItem ${model?.name}  ${model?.value} $select"
        val result =
            CtripABTestingManager.getInstance().getABTestResultModelByExpCode(model?.name, HashMap())
        // Choosing "prd" drops the kept item. Any other choice writes that version into the result
        // and keeps it. The fragment then reloads so the label shows the new local version.
        if ("prd" == select) {
            CtripABTestingManager.getInstance().removeKeepAbTestItem(result)
        } else {
            result.expVersion = select
            CtripABTestingManager.getInstance().addKeepAbTestItem(result)
        }
        fragment?.fetchData()
    }

    override fun getSearchSource(): SearchSource = this

    /**
     * A null query matches every AbtModel, because any string contains the empty string. Items
     * that are not AbtModel are dropped, and a null source gives null.
     */
    override fun search(query: String?, source: List<Any?>?): List<Any?>? {
        return source?.filter {
            when (it) {
                is AbtModel -> it.desc?.contains(query ?: "", ignoreCase = true) == true ||
                        it.name?.contains(query ?: "", ignoreCase = true) == true
                else -> false
            }
        }
    }

}
