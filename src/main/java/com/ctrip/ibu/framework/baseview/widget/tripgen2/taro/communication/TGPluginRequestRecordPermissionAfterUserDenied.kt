/*
 * Forwards four optional dialog texts to nativeApi and turns its boolean answer into "ok" or
 * "later" for the caller.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

internal suspend fun TGPlugin.requestRecordPermissionAfterUserDenied(param: ReadableMap?, function: String, callback: Callback?) {
    val title = param?.getString("title")
    val content = param?.getString("content")
    val laterBtn = param?.getString("laterBtn")
    val okBtn = param?.getString("okBtn")
    // Nothing is checked here: a null map or missing key passes null on, and this call never
    // reports fail.
    val result = nativeApi.requestRecordPermissionAfterUserDenied(title, content, laterBtn, okBtn)
    success(function, if (result) "ok" else "later", callback)
}
