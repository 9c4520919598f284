/*
 * Declares the contract for building, releasing and recognizing Flutter fragments, which
 * FlutterFragmentCreator implements by forwarding each call to an instance it is given.
 */
package com.ctrip.ibu.framework.baseview.widget.flutter

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode

/**
 * Flutter Factory
 */
interface FlutterFactory {
    fun createFlutterFragment(url: String, extParams: Map<String, Any?>?, transparentMode: Boolean, renderMode: RenderMode, forView: Boolean, destroyedWithFragment: Boolean): FlutterFragment
    fun releaseFlutterFragment(fragment: FlutterFragment)
    fun isTripFlutterUrl(url: String): Boolean
}
