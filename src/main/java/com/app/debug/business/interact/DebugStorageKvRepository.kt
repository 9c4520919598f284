/*
 * A common list repository over KvModel whose checkbox updates do nothing by default.
 */
package com.app.debug.business.interact

interface DebugStorageKvRepository : DebugCommonRepository<KvModel> {
    override fun checkItem(model: KvModel?, check: Boolean) {
    }
}
