/*
 * Generic contract for a debug screen showing items of type T. It loads items asynchronously for a
 * fragment, reacts to selection and check changes, and may supply a SearchSource for filtering.
 */
package debug.view

import android.os.Bundle
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.business.datas.DebugDataRepository

interface DebugView<T> : DebugDataRepository {

    suspend fun loadModels(frag: DebugBaseFragment<*, *>): List<Any>?

    fun onModelSelected(model: T?)

    fun onModelUpdated(model: T?, check: Boolean)

    fun onViewCreated(frag: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) {}

    /**
     * optional, for search/filter data
     */
    fun getSearchSource(): SearchSource? = null
}
