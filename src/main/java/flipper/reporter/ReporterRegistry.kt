/*
 * Maps a reporter id to a plugin object fetched by reflection from
 * TripToolPluginManager.getTripToolPlugin. It returns the plugin only if it implements the
 * interface expected for that id. Unknown ids, a missing class or method, and a plugin of the
 * wrong type all give null.
 */
package flipper.reporter

import ctrip.flipper.business.IHttpInfoReporter
import ctrip.flipper.business.IRNProfileReporter

/**
 * Looks up TripTools reporter plugins by id via reflection.
 */
object ReporterRegistry {

    @JvmStatic
    fun getReporter(id: String): Any? {
        return when (id) {
            "CTHttp" -> {
                loadPlugin(id) as? IHttpInfoReporter
            }
            "CTRNProfile" -> {
                loadPlugin(id) as? IRNProfileReporter
            }
            else -> {
                null
            }
        }
    }

    private fun loadPlugin(id: String): Any? {
        return try {
            val triptoolPluginClz = Class.forName("ctrip.android.triptools.TripToolPluginManager")
            val method = triptoolPluginClz.getDeclaredMethod("getTripToolPlugin", String::class.java)
            // A null receiver is used, so getTripToolPlugin is invoked as a static method.
            method.invoke(null, id)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
