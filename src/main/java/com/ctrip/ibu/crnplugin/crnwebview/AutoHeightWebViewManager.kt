package com.ctrip.ibu.crnplugin.crnwebview

/**
 * The web view component whose page sets its height, under its own component name.
 */
class AutoHeightWebViewManager : RNCWebViewManager() {
    override fun getName(): String {
        return "AutoHeightWebView"
    }
}
