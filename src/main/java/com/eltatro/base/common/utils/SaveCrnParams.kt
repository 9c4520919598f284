/*
 * Serializes a map to JSON with Gson and stores it under the given key.
 */
package com.eltatro.base.common.utils

import app.storage.StorageHelper
import com.google.gson.Gson

fun Map<String, Any>.saveCrnParams(key : String){
    val dataStr = Gson().toJson(this)
    StorageHelper.putDefault(key, dataStr)
}
