/*
 * Supplies the storage debug page with three fixed entries: key-value data, clearing and details,
 * in that order. Check and click events are ignored here.
 */
package com.app.debug.business.fragment.repo

import com.app.debug.business.impl.StorageClearChunk
import com.app.debug.business.impl.StorageDetailChunk
import com.app.debug.business.impl.StorageKVChunk
import com.app.debug.business.interact.CommonModel
import com.app.debug.business.interact.DebugCommonRepository
import com.app.debug.pretty.ui.DebugBaseFragment

class StorageRepo : DebugCommonRepository<CommonModel> {

    private var frag: DebugBaseFragment<*, *>? = null

    override suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any>? {
        this.frag = frag

        // A new list with fresh entries is built on every call.
        val result = mutableListOf<Any>()

        result.add(StorageKVChunk())
        result.add(StorageClearChunk())
        result.add(StorageDetailChunk())
        return result
    }

    override fun checkItem(model: CommonModel?, check: Boolean) {}

    override fun clickItem(model: CommonModel?) {}

}
