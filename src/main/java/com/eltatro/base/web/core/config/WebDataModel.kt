package com.eltatro.base.web.core.config

class WebDataModel @JvmOverloads constructor(
    val url: String,
    val title: String? = null
) {
    var showInPage: String? = null
    var preload = false
    var useCtripWeb = false
    var requestCode = 0x0
    private var animType = "zoom"
    var dimAmount = 0.0f
    private var webType =
        WebLoadType.APP
    var userAgent: String? = null

    fun getWebType() = webType

    fun setWebType(value: WebLoadType) {
        webType = value
    }

    fun getAnimType() = animType

    fun setAnimType(value: String) {
        animType = value
    }
}
