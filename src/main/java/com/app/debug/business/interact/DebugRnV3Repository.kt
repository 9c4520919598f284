/*
 * Declares an RnV2Model repository for scroll fragments that loads its list from a string
 * parameter map instead of through DebugView.
 */
package com.app.debug.business.interact

import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.pretty.ui.DebugScorllBaseFragment

interface DebugRnV3Repository : DebugDataRepository {


    fun clickItem(model: RnV2Model?)
    suspend fun providerList(
        frag: DebugScorllBaseFragment<*, *>, params: HashMap<String, String>
    ): List<RnV2Model>?

}
