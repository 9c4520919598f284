// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.env.pool

import com.ctrip.ibu.foxpage.component.contract.FPViewManager

/** The registered view managers by component name; a later one replaces an earlier one of that name. */
object FPViewManagerPool {
    private val managers = LinkedHashMap<String, FPViewManager>()

    @Synchronized
    fun registerViewManagers(vararg viewManagers: FPViewManager) {
        viewManagers.forEach { managers[it.name] = it }
    }
}
