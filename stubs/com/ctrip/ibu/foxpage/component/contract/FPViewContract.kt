// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.component.contract

/** A view a page is built from: it takes the node's data and says whether it must redraw on update. */
interface FPViewContract {
    fun updateData(map: Map<String, Any?>) {}

    fun isNeedDirty(): Boolean = false
}
