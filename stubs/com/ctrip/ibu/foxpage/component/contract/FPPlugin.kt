// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.component.contract

/** A named function module a page can call: [execute] runs [method] with the page's arguments. */
interface FPPlugin {
    fun pluginName(): String

    fun execute(method: String, args: Map<String, Any?>): Any?
}
