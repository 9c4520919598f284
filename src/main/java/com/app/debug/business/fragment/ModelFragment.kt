/*
 * Contract for a debug view over CommonModel that also supports refreshing.
 */
package com.app.debug.business.fragment

import com.app.debug.business.interact.CommonModel
import debug.view.DebugView

interface ModelFragment : DebugView<CommonModel> {
    fun onRefresh()
}
