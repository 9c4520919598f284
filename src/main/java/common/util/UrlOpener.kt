/*
 * Contract for opening a URL from a given Android context.
 */
package common.util

import android.content.Context

/**
 *  跳转到url
 */
interface UrlOpener {
    fun openUrl(context: Context, url: String)
}
