package com.ctrip.ibu.crnplugin.crnwebview

/**
 * The web view component of CRN pages, under its own component name.
 */
open class CRNReactWebviewManager : RNCWebViewManager() {
    override fun getName(): String {
        return "CRNWebView"
    }
}
