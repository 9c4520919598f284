// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.env.delegate.config

import com.ctrip.ibu.foxpage.main.downloader.FPEnvironment

/** The app's identity and settings that page requests carry. */
interface FPConfigDelegate {
    fun clientID(): String
    fun currency(): String
    fun deviceID(): String
    fun env(): FPEnvironment
    fun local(): String
    fun uid(): String
}
