/*
 * Keeps the package manager's version name in a volatile field after the first non-empty read; a
 * null context or a failed lookup returns an empty string.
 */
package util

import android.content.Context

/**
 * The installed app's version name, read once from the package manager.
 */
object AppVersionProvider {
    @Volatile
    private var versionName: String? = null

    @JvmStatic
    fun getAppVersionName(context: Context?): String {
        versionName?.let { return it }
        if (context == null) {
            return ""
        }
        val name = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        // Empty results stay uncached, so a later call with a context tries the lookup again.
        if (name.isNotEmpty()) {
            versionName = name
        }
        return name
    }
}
