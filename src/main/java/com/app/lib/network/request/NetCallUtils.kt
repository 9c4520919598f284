/*
 * Sends a JSON request through the CTHTTPClient singleton and turns the reply into a typed result
 * for a NetCallback, reporting a RequestInfo to ZTHttpConfig.onRequestComplete. call stamps
 * response timing, checks a status code located by configurable field names, deserializes on
 * Dispatchers.Default and delivers on the main thread. A separate launch publishes a server status
 * object to ZTNetwork.resStatusFlow, and the two result helpers read fixed keys before configured
 * ones.
 */
package com.app.lib.network.request

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.lib.network.ZTNetwork
import com.app.lib.network.config.RequestInfo
import com.app.lib.network.config.ZTHttpConfig
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetCallUtils {

    /**
     * With a blank resDataName the whole body is mapped to clazz; otherwise only that field is,
     * and only after the status check passes or skipCodeCheck is set.
     */
    fun <T> call(config: ZTHttpConfig, request: CTHTTPRequest<JSONObject>, apiCallback: NetCallback<T>?, clazz: Class<T>) {
        val info = RequestInfo(request.url)
        CTHTTPClient.getInstance().sendRequest(request, object : CTHTTPCallback<JSONObject> {
            override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>) {
                info.responseTime = SystemClock.elapsedRealtime()
                info.fromCache = false
                info.fromOnRoad = false
                // Transport failures carry no code or message, so the callback only gets
                // onNetError.
                config.onRequestComplete?.invoke(info.exception())
                apiCallback?.onNetError()
            }

            override fun onResponse(response: CTHTTPResponse<JSONObject>) {
                info.responseTime = SystemClock.elapsedRealtime()
                info.fromCache = response.fromCache
                info.fromOnRoad = response.fromOnRoad
                val responseBean = response.responseBean as JSONObject?
                if (responseBean == null) {
                    // A null body is treated like a transport failure, but onRequestComplete is
                    // not invoked on this path.
                    apiCallback?.onNetError()
                } else {
                    if (!config.resDataName.isNullOrBlank()) {
                        // With a blank resStatusName the status fields are read from the top-level
                        // body; a missing status object becomes an empty JSONObject, so
                        // getResultCode yields 0.
                        val s =
                            if (config.resStatusName.isNullOrBlank()) responseBean else responseBean.getJSONObject(config.resStatusName) ?: JSONObject()
                        if (config.skipCodeCheck || getResultCode(s, config.resCodeName) == config.resSuccessCode) {
                            // Deserialization exceptions reach this handler and are reported as
                            // error code -100 with the exception message.
                            MainScope().launch(CoroutineExceptionHandler { _, throwable ->
                                config.onRequestComplete?.invoke(info.error())
                                apiCallback?.onError(-100, throwable.message)
                            }) {
                                val data = withContext(Dispatchers.Default) {
                                    val t = SystemClock.elapsedRealtime()
                                    val v = responseBean.getObject(config.resDataName, clazz)
                                    // Only the getObject call is timed, in elapsedRealtime
                                    // milliseconds.
                                    info.deserializeTime = SystemClock.elapsedRealtime() - t
                                    v
                                }
                                config.onRequestComplete?.invoke(info.success())
                                apiCallback?.onSuccess(data)
                            }
                        } else {
                            config.onRequestComplete?.invoke(info.error())
                            // The server's code and message are passed on; the message may be
                            // null.
                            apiCallback?.onError(getResultCode(s, config.resCodeName), getResultMessage(s, config.resMessageName))
                        }
                    } else {
                        // No data field is configured, so the entire body is converted to clazz.
                        MainScope().launch(CoroutineExceptionHandler { _, throwable ->
                            config.onRequestComplete?.invoke(info.error())
                            apiCallback?.onError(-100, throwable.message)
                        }) {
                            val data = withContext(Dispatchers.Default) {
                                val t = SystemClock.elapsedRealtime()
                                val v = JSON.toJavaObject(responseBean, clazz)
                                info.deserializeTime = SystemClock.elapsedRealtime() - t
                                v
                            }
                            config.onRequestComplete?.invoke(info.success())
                            apiCallback?.onSuccess(data)
                        }
                    }

                    // Publish the server status object, if configured, to the shared status flow
                    MainScope().launch {
                        // Runs for every non-null body, whether or not the status check passed;
                        // the tryEmit result is ignored.
                        if (!config.resServerName.isNullOrBlank()) {
                            responseBean.getJSONObject(config.resServerName)?.let {
                                ZTNetwork.resStatusFlow.tryEmit(it)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Delegates to the same client singleton that call uses.
     */
    fun <T> cancel(request: CTHTTPRequest<T>) {
        CTHTTPClient.getInstance().cancelRequest(request)
    }

    /**
     * Example: with resCodeName "code", {"resultCode":5,"code":7} gives 5, {"code":7} gives 7, and
     * a body with neither key gives 0.
     */
    fun getResultCode(res: JSONObject, resCodeName: String): Int = res.getInteger("resultCode") ?: res.getInteger(resCodeName) ?: 0

    /**
     * Returns null when neither "resultMessage" nor the configured key is present.
     */
    fun getResultMessage(res: JSONObject, resCodeMessage: String): String? = res.getString("resultMessage") ?: res.getString(resCodeMessage)
}
