/*
 * Reads the current chat context from nativeApi and returns its three fields to the caller as a
 * map.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.ExecuteChatParams
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap

internal suspend fun TGPlugin.queryExecuteChatInfo(callback: Callback?, function: String) {
    // With no callback there is nobody to answer, so nativeApi is not queried at all.
    if (callback == null) return
    val info: ExecuteChatParams? = nativeApi.queryExecuteChatInfo()
    // A null info still succeeds, with every field set to null.
    WritableNativeMap().also {
        it.putString("pageAlias", info?.pageAlias)
        it.putString("currentFilters", info?.currentFilters)
        it.putString("fromPageId", info?.fromPageId)
        success(function, it, callback)
    }
}
