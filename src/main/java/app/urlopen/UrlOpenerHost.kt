package app.urlopen

import android.content.Context
import callback.CallbackAdapter

/**
 * Holds the app's URL opener, registered at start-up, for components that open URLs.
 */
object UrlOpenerHost {
    @Volatile
    private var opener: CallbackAdapter.UrlOpener? = null

    @JvmStatic
    fun register(opener: CallbackAdapter.UrlOpener) {
        this.opener = opener
    }

    @JvmStatic
    fun getOpener(): CallbackAdapter.UrlOpener? = opener

    /** False when no opener is registered or it could not open the URL. */
    @JvmStatic
    fun openUrl(context: Context, url: String, title: String?): Boolean =
        opener?.openUrl(context, url, title) ?: false
}
