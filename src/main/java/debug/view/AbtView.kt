/*
 * Debug view contract for AbtModel items: updates and clicks are no-ops by default, while every
 * implementer must handle edited text.
 */
package debug.view

import android.os.Bundle
import com.app.debug.business.interact.AbtModel
import com.app.debug.pretty.ui.DebugBaseFragment

interface AbtView : DebugView<AbtModel> {

    override fun onModelUpdated(model: AbtModel?, check: Boolean) {}

    fun onModelClicked(model: AbtModel?) {}

    fun onModelEdited(model: AbtModel?, text: String?)

    override fun onViewCreated(frag: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) {
        super.onViewCreated(frag, savedInstanceState)
    }
}
