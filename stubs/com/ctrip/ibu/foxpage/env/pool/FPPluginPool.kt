// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.env.pool

import com.ctrip.ibu.foxpage.component.contract.FPPlugin

/** The registered plugins by name; a later one replaces an earlier one of that name. */
object FPPluginPool {
    private val plugins = LinkedHashMap<String, FPPlugin>()

    @Synchronized
    fun registerPlugins(vararg pluginList: FPPlugin) {
        pluginList.forEach { plugins[it.pluginName()] = it }
    }
}
