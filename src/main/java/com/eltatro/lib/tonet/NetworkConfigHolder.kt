/*
 * Holds the shared RequestSpec that each RequestBuilder reads when constructed, so
 * updateNetworkConfig must run before any builder is created.
 */
package com.eltatro.lib.tonet

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow
import network.RequestSpec

object NetworkConfigHolder {
    lateinit var networkConfig: RequestSpec
    val configFlow = MutableStateFlow<JSONObject>(JSONObject())
    fun updateNetworkConfig(networkConfig: RequestSpec) {
        NetworkConfigHolder.networkConfig = networkConfig
    }
}
