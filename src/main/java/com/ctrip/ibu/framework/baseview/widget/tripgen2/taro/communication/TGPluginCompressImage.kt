/*
 * Bridges an image-compression request from the caller to nativeApi, then reports the compressed
 * image path and file size back through success.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap

internal suspend fun TGPlugin.compressImage(param: ReadableMap?, function: String, callback: Callback?) {
    val filePath = param?.getString("filePath")
    // A missing map or filePath still reports success, with a null imagePath and no fileSize key,
    // rather than calling fail.
    if (param == null || filePath == null) {
        WritableNativeMap().also {
            it.putString("imagePath", null)
            success(function, it, callback)
        }
        return
    }
    val maxLength = param.getInt("maxLength")
    val quality = param.getDouble("quality")
    val result = nativeApi.compressImage(filePath, maxLength, quality)
    WritableNativeMap().also {
        it.putString("imagePath", result.first)
        it.putString("fileSize", result.second)
        success(function, it, callback)
    }
}
