package language

import app.bridge.LocationConfigManager

/**
 * Start-up hook of the language and location settings, run by TailTask.
 */
object LanguageShark {

    /** Sets up the location component (policy, permission handler, locale, config) before any request. */
    @JvmStatic
    fun preInitLocationConfig() = LocationConfigManager.init()
}
