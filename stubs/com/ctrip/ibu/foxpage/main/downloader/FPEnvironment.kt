// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.main.downloader

/** The server environment pages are fetched from. */
enum class FPEnvironment {
    FAT,
    UAT,
    PRO
}
