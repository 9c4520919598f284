/*
 * Contract for a scrolling debug list of RnV2Model items, loaded asynchronously with string
 * parameters and reporting the chosen item back.
 */
package debug.view

import com.app.debug.business.interact.RnV2Model
import com.app.debug.pretty.ui.DebugScorllBaseFragment
import com.app.debug.business.datas.DebugDataRepository

interface RnV2ListView : DebugDataRepository {

    suspend fun loadList(frag: DebugScorllBaseFragment<*, *>, params: HashMap<String, String>): List<RnV2Model>?

    fun onModelSelected(model: RnV2Model?)
}
