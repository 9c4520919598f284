package com.eltatro.base.common.utils

import cache.PreloadCacheStore
import com.google.gson.Gson

/**
 * Serializes params to JSON and stores them in the preload cache under key.
 */
suspend fun crnPrefetch(params: Map<String, Any>, key: String) {
    val json: String = Gson().toJson(params)
    // 写入预加载缓存
    PreloadCacheStore.put(key, json)
}
