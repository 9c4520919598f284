package com.ctrip.ibu.crnplugin.crnwebview

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * The native module of the web view component, found by JS under the component's name.
 */
class RNCWebViewModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return RNCWebViewManager.REACT_CLASS
    }
}
