package com.ctrip.ibu.crnplugin.manager

import com.ctrip.ibu.crnplugin.crnwebview.RNCWebViewManager

/**
 * The IBU web view component, under its own component name.
 */
class IBUReactWebViewManager : RNCWebViewManager() {
    override fun getName(): String {
        return "IBUWebView"
    }
}
