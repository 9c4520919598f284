/*
 * Opens the system app-details settings screen for this context's own package.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ctrip.ibu.utility.ContextHolder

fun Context.goAppDetailsPage() {
    runCatching {
        // The package URI built from this context's name picks which app's page settings shows.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        startActivity(intent)
    }.onFailure { e ->
        // Failures are only surfaced in debug builds.
        if (ContextHolder.isDebug()) throw e
    }
}
