/*
 * Shows every mobile config entry from CtripMobileConfigManager as a debug row, sorted by
 * category, lets the user search rows by name, and opens a detail screen for the chosen row.
 * loadModels stores the fragment, and onModelSelected later needs that fragment for a context, so
 * selecting does nothing until a load has run. Each row keeps the category as its name and the
 * config content as its content, and these two values travel to the detail screen as extras.
 */
package com.app.debug.business.fragment.repo

import com.app.debug.business.fragment.ConfigDetailFragment
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.ui.ZTPrettyChunkActivity
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import debug.view.DebugView
import debug.view.SearchSource

class ConfigListDebugRepo : DebugView<CommonModel>, SearchSource {
    private var debugFragment: DebugBaseFragment<*, *>? = null
    override fun getSearchSource(): SearchSource = this
    override suspend fun loadModels(frag: DebugBaseFragment<*, *>): MutableList<CommonModel>? {
        debugFragment = frag
        val models = mutableListOf<CommonModel>()
        val configs = CtripMobileConfigManager.getMobileConfigListMixLocal()
        // sortWith reorders the returned list in place with the case-sensitive String.compareTo on
        // categories, so "B" sorts before "a".
        configs.sortWith(CategoryComparator.instance)
        models.addAll(configs.map {
            // The category goes in the name slot, which is what search matches and what the detail
            // screen receives as configCategory.
            CommonModel("", it.configCategory, content = it.configContent)
        })
        return models
    }

    override fun onModelUpdated(model: CommonModel?, check: Boolean) = Unit
    override fun onModelSelected(model: CommonModel?) {
        debugFragment?.context?.let { c ->
            ZTPrettyChunkActivity.launchActivity(c, ConfigDetailFragment::class.java) {
                // With a null model or content, both extras are put as null and the detail screen
                // is still launched.
                it.putExtra("configContent", model?.content?.toString())
                it.putExtra("configCategory", model?.name)
            }
        }
    }

    override fun search(
        query: String?,
        models: List<Any>?
    ): List<Any>? {
        return models?.filter {
            // A null query becomes "", which every non-null name contains, so it keeps all
            // CommonModel rows that have a name; matching ignores case.
            it is CommonModel && it.name?.contains(query ?: "", true) == true
        }?.toMutableList()
    }

    override fun isEnabled(): Boolean = true

    class CategoryComparator private constructor() : Comparator<CtripMobileConfigManager.CtripMobileConfigModel> {
        override fun compare(o1: CtripMobileConfigManager.CtripMobileConfigModel, o2: CtripMobileConfigManager.CtripMobileConfigModel): Int {
            return o1.configCategory.compareTo(o2.configCategory)
        }

        companion object {
            @JvmField
            val instance = CategoryComparator()
        }
    }
}
