/*
 * Routes two deep link paths, "/scan" and "/switchLanguage", to the scanner or language page. Both
 * open on the current foreground activity from FoundationContextHolder, not on the passed context.
 */
package deeplink.router

import android.content.Context
import android.net.Uri
import app.router.TrainNavigator
import ctrip.foundation.FoundationContextHolder

class ScanLanguageLinkHandler {

    fun handleDeepLink(context: Context, uri: Uri): Boolean {
        when (uri.path) {
            "/scan" -> {
                val activity = FoundationContextHolder.getCurrentActivity()
                TrainNavigator.openScanner(activity)

                return true
            }
            "/switchLanguage" -> {
                val activity = FoundationContextHolder.getCurrentActivity()
                TrainNavigator.openLanguage(activity)

                return true
            }
        }

        // Any other path, including a null path, is reported as not handled.
        return false

    }

}
