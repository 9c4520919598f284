/*
 * Turns the params map into JSON with Gson and stores it under the key.
 */
package com.eltatro.base.common.utils

import app.storage.StorageHelper
import com.google.gson.Gson

suspend fun crnPrefetch(params: Map<String, Any>, key: String) {
    val json: String = Gson().toJson(params)
    // 写入预加载缓存
    StorageHelper.putDefault(key, json)
}
