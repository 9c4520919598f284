package com.ctrip.ibu.localization.network

import org.json.JSONObject

/** Result of an INetworkProxy request: success and the response body (empty on failure). */
interface NetworkCallBack {
    fun onResult(isSuccess: Boolean, result: JSONObject)
}
