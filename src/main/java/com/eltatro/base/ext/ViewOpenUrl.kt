package com.eltatro.base.ext

import android.view.View
import app.router.UrlRouter2

/**
 * A click on this view opens url in the app's router, then runs onClick. With a null or empty url
 * the click neither navigates nor runs onClick.
 */
fun View.setOnClickOpenUrl(url: String?, onClick: () -> Unit = {}) {
    setOnClickListener { view ->
        if (!url.isNullOrEmpty()) {
            UrlRouter2.newBuilder(view.context).setPage(url).launch()
            onClick()
        }
    }
}

/**
 * text cut to its first maxLength characters with suffix appended when it is longer; shorter text
 * comes back whole, null as "".
 */
fun truncateWithSuffix(text: String?, maxLength: Int, suffix: String): String {
    if (text == null) return ""
    return if (text.length > maxLength) text.take(maxLength) + suffix else text
}
