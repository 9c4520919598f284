/*
 * Maps a short permission key from the caller to an Android manifest permission, asks nativeApi
 * for it, and reports the result's name through success.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import android.Manifest
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

internal suspend fun TGPlugin.requestPermission(param: ReadableMap?, function: String, callback: Callback?) {
    val permission = param?.getString("permission")
    val permissionMap = mapOf(
        "audio" to Manifest.permission.RECORD_AUDIO,
        "camera" to Manifest.permission.CAMERA,
        "location" to Manifest.permission.ACCESS_FINE_LOCATION,
    )
    // A missing or unknown key, such as "storage", finds no entry and yields fail; only audio,
    // camera and location pass.
    val permissionName = permissionMap[permission]
    if (permissionName == null) {
        fail(function, "permission illegal", callback)
        return
    }
    val result = nativeApi.requestPermission(permissionName)
    success(function, result.name, callback)
}
