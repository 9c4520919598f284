package com.app.debug.business.interact

import com.app.debug.business.datas.DebugDataRepository

interface AppInfoRepository : DebugDataRepository {
    /**
     * Pair types are star-projected, so callers must check each element's type themselves.
     */
    fun providerPair(): List<Pair<*, *>>?
}
