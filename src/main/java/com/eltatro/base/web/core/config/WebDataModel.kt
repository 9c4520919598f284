/*
 * Options for opening one web page: a fixed URL, an optional title, and mutable settings that
 * default to zoom animation and app loading.
 */
package com.eltatro.base.web.core.config

import com.eltatro.base.component.web.core.config.WebLoadType

class WebDataModel @JvmOverloads constructor(
    val url: String,
    val title: String? = null
) {
    var showInPage: String? = null
    var preload = false
    var useCtripWeb = false
    var requestCode = 0x0
    var animType = "zoom"
    var dimAmount = 0.0f
    var webType =
        WebLoadType.APP
    var userAgent: String? = null
}
