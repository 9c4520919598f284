/*
 * Turns an HTTP JSON response into a callback. On success it reads the "data" field of the
 * response bean, parses it as a JSON array and passes that on with code 1. On a transport error or
 * on data that cannot be parsed, it shows a failure toast that includes the request params
 * instead.
 */
package com.app.debug.business.utils

import com.alibaba.fastjson.JSONObject

import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException

import app.debug.linker.showToast

internal class InitConfigCallback(
    private val callback: (Int, JSONArray) -> Unit,
    private val params: HashMap<String, Any>,
) :
    CTHTTPCallback<JSONObject> {
    override fun onError(error: CTHTTPError<out CTHTTPRequest<*>?>) {
        "接口调用失败:$params".showToast()
    }

    override fun onResponse(response: CTHTTPResponse<JSONObject>) {
        // With no bean or no "data" key, json stays "" and the failure toast is shown instead of
        // running the callback.
        var json: String? = ""
        val bean: JSONObject? = response.responseBean
        if (bean != null && bean.containsKey("data")) {
            json = bean.getString("data")
        }
        val array = try {
            JSONArray(json)
        } catch (e: JSONException) {
            "接口调用失败:$params".showToast()
            return
        }
        // The code passed here is always 1, and the lambda built in
        // McdPackageUtils.sendPackageRequest does not read it.
        callback(1, array)
    }

}
