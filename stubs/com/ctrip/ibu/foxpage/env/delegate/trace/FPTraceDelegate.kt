// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.env.delegate.trace

/** Reports the engine's traces and exceptions through the app. */
interface FPTraceDelegate {
    fun exception(tag: String, e: Exception, map: Map<String, Any?>?)
    fun trace(tag: String, data: Map<String, Any>)
}
