package com.app.debug.business.utils

import com.alibaba.fastjson.JSONObject

import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse

import java.util.HashMap

import org.json.JSONArray

import app.debug.linker.showToast

internal class InitConfigCallback(
    private val callback: (Int, JSONArray) -> Unit,
    private val params: HashMap<String, Any>,
) :
    CTHTTPCallback<JSONObject> {
    override fun onError(error: CTHTTPError<out CTHTTPRequest<*>?>) {
        // The toast shows the request parameters to identify which fetch failed.
        "接口调用失败:$params".showToast()
    }

    override fun onResponse(response: CTHTTPResponse<JSONObject>) {
        // With no bean or no "data" key, json stays "" and JSONArray throws here, before the
        // callback runs.
        var json: String? = ""
        val bean: JSONObject? = response.responseBean
        if (bean != null && bean.containsKey("data")) {
            json = bean.getString("data")
        }
        // The response code is always passed as 1.
        callback(1, JSONArray(json))
    }

}
