/*
 * Checks a deeplink request, hands it to nativeApi, and answers with fail or an empty success.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

internal suspend fun TGPlugin.onGoDeeplink(param: ReadableMap?, function: String, callback: Callback?) {
    val deeplink = param?.getString("deeplink")
    val pageAlias = param?.getString("pageAlias")
    // An empty deeplink is rejected, but an empty pageAlias still passes.
    if (deeplink.isNullOrEmpty() || pageAlias == null) {
        fail(function, "param error", callback)
        return
    }
    nativeApi.onGoDeeplink(deeplink, pageAlias)
    success(function, null, callback)
}
