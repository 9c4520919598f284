/*
 * Lazily builds and caches a preferences name made from the app's package name, and a content URI
 * derived from that name.
 */
package app.tracking2

import android.content.Context
import android.net.Uri
import ctrip.foundation.FoundationContextHolder

class DataReportConfig {
    companion object {
        private var storedPreferencesName: String? = null
        private var storedContentUri: Uri? = null

        fun getPreferencesName(): String {
            // Computed only once. With no context the package part is empty, giving just
            // .datareport.preferences, and that value then stays cached.
            if (storedPreferencesName == null) {
                val context: Context? = FoundationContextHolder.getContext()
                storedPreferencesName = (context?.packageName ?: "") + ".datareport.preferences"
            }
            return storedPreferencesName!!
        }

        @Synchronized
        fun getContentUri(): Uri {
            if (storedContentUri == null) {
                storedContentUri = Uri.parse("content://" + getPreferencesName())
            }
            return storedContentUri!!
        }
    }
}
