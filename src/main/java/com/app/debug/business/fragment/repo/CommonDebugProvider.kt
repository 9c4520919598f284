/*
 * Supplies the common debug page with three entries (key-value storage, storage clearing and
 * sandbox browsing), built new on every load. Search and view setup fall back to the DebugView
 * defaults.
 */
package com.app.debug.business.fragment.repo

import android.os.Bundle

import com.app.debug.business.impl.SandboxBrowseDebugItem
import com.app.debug.business.impl.StorageClearDebugItem
import com.app.debug.business.impl.StorageKvDebugItem
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment

import debug.view.DebugView
import debug.view.SearchSource

class CommonDebugProvider : DebugView<CommonModel> {

    override fun getSearchSource(): SearchSource? = super.getSearchSource()

    private var fragment: DebugBaseFragment<*, *>? = null

    /**
     * Returns a fresh list on each call, so no item objects are shared between loads.
     */
    override suspend fun loadModels(fragment: DebugBaseFragment<*, *>): List<Any>? {
        this.fragment = fragment
        val list = mutableListOf<Any>()
        list.add(StorageKvDebugItem())
        list.add(StorageClearDebugItem())
        list.add(SandboxBrowseDebugItem())
        return list
    }

    override fun onViewCreated(fragment: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) =
        super.onViewCreated(fragment, savedInstanceState)

    override fun onModelUpdated(model: CommonModel?, isChecked: Boolean) {

    }

    override fun onModelSelected(model: CommonModel?) {

    }

}
