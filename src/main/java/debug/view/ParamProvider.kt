/*
 * Supplies a possibly null list of pairs alongside the debug data repository.
 */
package debug.view

import com.app.debug.business.datas.DebugDataRepository

interface ParamProvider : DebugDataRepository {

    fun getPairs(): List<Pair<*, *>>?
}
