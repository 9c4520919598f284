package com.app.debug.business.interact

import com.app.debug.business.datas.DebugDataRepository
import debug.view.ParamProvider

interface AppInfoRepository : DebugDataRepository, ParamProvider {
    // The app-info screen reads its pairs as a ParamProvider's.
    override fun getPairs(): List<Pair<*, *>>? = providerPair()

    /**
     * Pair types are star-projected, so callers must check each element's type themselves.
     */
    fun providerPair(): List<Pair<*, *>>?
}
