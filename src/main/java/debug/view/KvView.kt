/*
 * Debug view contract for KvModel items: check updates are ignored by default, and view creation
 * defers to the DebugView default.
 */
package debug.view

import android.os.Bundle
import com.app.debug.business.interact.KvModel
import com.app.debug.pretty.ui.DebugBaseFragment

interface KvView : DebugView<KvModel> {
    override fun onModelUpdated(model: KvModel?, check: Boolean) {

    }

    override fun onViewCreated(frag: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) {
        super.onViewCreated(frag, savedInstanceState)
    }
}
