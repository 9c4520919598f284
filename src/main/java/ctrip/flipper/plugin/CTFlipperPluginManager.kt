/*
 * Looks up a named plugin through reflection on a tool plugin manager class and returns it only if
 * it implements the reporter interface expected for that name.
 */
package ctrip.flipper.plugin

import ctrip.flipper.business.IHttpInfoReporter
import ctrip.flipper.business.IRNProfileReporter

object CTFlipperPluginManager {
    @JvmStatic
    fun getPlugin(id: String): Any? {
        return when (id) {
            "CTHttp" -> {
                // Any object not implementing IHttpInfoReporter is discarded as null.
                val ctHttpPlugin = getPluginByReflect(id)
                if (ctHttpPlugin is IHttpInfoReporter) ctHttpPlugin else null
            }
            "CTRNProfile" -> {
                val ctRnProfilePlugin = getPluginByReflect(id)
                if (ctRnProfilePlugin is IRNProfileReporter) ctRnProfilePlugin else null
            }
            else -> null
        }
    }

    private fun getPluginByReflect(id: String): Any? {
        try {
            val pluginManager = Class.forName("ctrip.android.triptools.TripToolPluginManager")
            val method = pluginManager.getDeclaredMethod("getTripToolPlugin", String::class.java)
            // The null receiver invokes getTripToolPlugin as a static method; a missing class or
            // method is caught, printed and yields null.
            return method.invoke(null, id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
