// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.component.contract

import android.content.Context

/** Makes the views of one component type, known to pages by [name]. */
interface FPViewManager {
    val name: String

    fun createView(context: Context): FPViewContract
}
