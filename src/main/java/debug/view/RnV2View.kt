/*
 * Debug view for RnV2Model items that adds text editing: getInitialEdit gives the starting text
 * and onModelEdited receives the edited value.
 */
package debug.view

import android.os.Bundle
import com.app.debug.business.interact.RnV2Model
import com.app.debug.pretty.ui.DebugBaseFragment

interface RnV2View : DebugView<RnV2Model> {

    fun onModelEdited(model: RnV2Model?, edit: String?)

    fun getInitialEdit(): String?

    override fun onViewCreated(frag: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) {
        super.onViewCreated(frag, savedInstanceState)
    }
}
