/*
 * Sends a CTHTTP request and turns the JSON reply into a typed result for an ApiCallback. On a
 * response, a RequestLog records timing and cache flags. Then either the whole body is parsed,
 * when config.host is blank, or a result code is checked and only the config.host field is parsed.
 * Parsing runs on Dispatchers.Default inside a MainScope coroutine, and that coroutine's exception
 * handler reports failures. A section named by config.path is pushed to
 * NetworkConfigHolder.configFlow on its own, and transport errors go to onMessage, logged with
 * asError.
 */
package com.eltatro.lib.tonet.request

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.lib.tonet.NetworkConfigHolder
import com.eltatro.lib.tonet.config.RequestLog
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
import network.RequestOptions

object NetCallUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns without waiting, and the result arrives later through apiCallback. clazz is needed
     * because T is erased at runtime, and fastjson needs the target class.
     */
    fun <T> call(
        config: RequestOptions,
        request: CTHTTPRequest<JSONObject>,
        apiCallback: ApiCallback<T>?,
        clazz: Class<T>
    ) {
        // When PatchProxy reports the call as supported, this body is skipped and no request is
        // sent. Each method here has the same early exit, and the two getters return the value
        // PatchProxy supplies.
        if (PatchProxy.proxy(
                arrayOf(
                    config,
                    request,
                    apiCallback,
                    clazz
                ),
                this,
                changeQuickRedirect,
                false,
                32456,
                arrayOf(RequestOptions::class.java, CTHTTPRequest::class.java, ApiCallback::class.java, Class::class.java)
            ).isSupported
        ) {
            return
        }
        val path = request.url
        // One RequestLog is created per call, before sending. Both callbacks and the parse
        // coroutines below write to it.
        val log = RequestLog(path)
        CTHTTPClient.getInstance().sendRequest(request,
            object : CTHTTPCallback<JSONObject> {
                override fun onResponse(response: CTHTTPResponse<JSONObject>) {
                    if (!PatchProxy.proxy(
                            arrayOf(
                                response
                            ),
                            this,
                            changeQuickRedirect,
                            false,
                            32460,
                            arrayOf(CTHTTPResponse::class.java)
                        ).isSupported
                    ) {
                        try {
                            // The end time is stamped before parsing, so the logged duration
                            // covers the round trip only. Parse time is recorded on its own.
                            log.markEnd(SystemClock.elapsedRealtime())
                            log.markFromCache(response.fromCache)
                            log.markFromOnRoad(response.fromOnRoad)
                            val responseJson: JSONObject? =
                                response.responseBean as JSONObject?
                            if (responseJson == null) {
                                apiCallback?.onError(-101, "response is null")
                                return
                            }
                            if (config.host.isNullOrBlank()) {
                                // The callback has already returned when this coroutine runs, so
                                // its exceptions cannot reach the surrounding try/catch;
                                // CallErrorHandlerFallback reports them instead.
                                MainScope().launch(
                                    CallErrorHandlerFallback(
                                        CoroutineExceptionHandler.Key,
                                        config,
                                        log,
                                        apiCallback
                                    )
                                ) {
                                    // Parsing and its timing happen on Dispatchers.Default; onLog
                                    // and onSuccess then run back on MainScope's main dispatcher.
                                    val aim: T? = withContext(Dispatchers.Default) {
                                        val start = SystemClock.elapsedRealtime()
                                        val bean: T = JSON.toJavaObject(
                                            responseJson,
                                            clazz
                                        )
                                        log.recordParseTime(SystemClock.elapsedRealtime() - start)
                                        bean
                                    }
                                    config.onLog?.invoke(log.asSuccess())
                                    apiCallback?.onSuccess(aim)
                                }
                            } else {
                                // With a token, the code is read from the nested object under that
                                // key. If the key is missing and isAsync is false, res is null and
                                // res!! throws, which the catch turns into onError(-100).
                                val res: JSONObject? = if (config.token.isNullOrBlank()) {
                                    responseJson
                                } else {
                                    responseJson.getJSONObject(config.token)
                                }
                                // isAsync skips the code check, so res is never touched.
                                // Otherwise any code other than config.retryCount is a failure. If
                                // retryCount is 0, a missing code also reads as 0 and counts as
                                // success.
                                if (config.isAsync.not() && getResCode(
                                        res!!,
                                        config.codeKey
                                    ) != config.retryCount
                                ) {
                                    // For example, with retryCount 0 and res
                                    // {"resultCode":2,"resultMessage":"busy"}, the callback gets
                                    // onError(2, "busy"). getResCode is called a second time here
                                    // to get that value.
                                    config.onLog?.invoke(log.asFailure())
                                    apiCallback?.onError(
                                        getResCode(res, config.codeKey),
                                        getResMessage(res, config.messageKey)
                                    )
                                } else {
                                    // Only the field named by config.host is parsed into T. It is
                                    // read from responseJson itself, not from the token object,
                                    // and errors go to CallErrorHandler.
                                    MainScope().launch(
                                        CallErrorHandler(
                                            CoroutineExceptionHandler.Key,
                                            config,
                                            log,
                                            apiCallback
                                        )
                                    ) {
                                        val aim: T? = withContext(Dispatchers.Default) {
                                            val start = SystemClock.elapsedRealtime()
                                            val bean: T = responseJson.getObject(
                                                config.host,
                                                clazz
                                            )
                                            log.recordParseTime(SystemClock.elapsedRealtime() - start)
                                            bean
                                        }
                                        config.onLog?.invoke(log.asSuccess())
                                        apiCallback?.onSuccess(aim)
                                    }
                                }
                            }
                            // Runs after either branch, whether or not the code check passed, in
                            // its own coroutine, so it does not depend on what apiCallback
                            // received.
                            MainScope().launch {
                                if (!config.path.isNullOrBlank()) {
                                    // A missing section gives null and nothing is emitted. tryEmit
                                    // does not suspend, so whether the value is kept depends on
                                    // configFlow's buffer.
                                    val re = responseJson.getJSONObject(config.path)
                                    if (re != null) {
                                        //更新配置
                                        NetworkConfigHolder.configFlow.tryEmit(re)
                                    }
                                }
                            }
                        } catch (throwable: Exception) {
                            // Catches only what onResponse throws synchronously, such as a failed
                            // cast of responseBean or the res!! above, and reports it as -100.
                            config.onLog?.invoke(log.asFailure())
                            apiCallback?.onError(-100, throwable.message)
                        }
                    }
                }

                override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>) {
                    if (!PatchProxy.proxy(
                            arrayOf(
                                error
                            ),
                            this,
                            changeQuickRedirect,
                            false,
                            32461,
                            arrayOf(CTHTTPError::class.java)
                        ).isSupported
                    ) {
                        // Both flags are set false and the log is closed with asError. The
                        // callback gets only the exception message, which may be null, through
                        // onMessage, and neither onSuccess nor onError is called.
                        log.markEnd(SystemClock.elapsedRealtime())
                        log.markFromCache(false)
                        log.markFromOnRoad(false)
                        config.onLog?.invoke(log.asError())
                        apiCallback?.onMessage(error.exception?.message)
                    }
                }
            })
    }

    /**
     * "resultCode" is checked first, so it wins whenever present. Next comes resCodeName, and 0 is
     * the default. For example, {"code":3} with resCodeName "code" gives 3, and {} gives 0.
     */
    fun getResCode(res: JSONObject, resCodeName: String): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                res,
                resCodeName
            ),
            this,
            changeQuickRedirect,
            false,
            32458,
            arrayOf(JSONObject::class.java, String::class.java)
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return res.getInteger("resultCode") ?: res.getInteger(resCodeName) ?: 0
    }

    /**
     * Same lookup order as getResCode, with "resultMessage" before the given key, but with no
     * default: null is returned when both keys are absent.
     */
    fun getResMessage(res: JSONObject, resCodeMessage: String): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                res,
                resCodeMessage
            ),
            this,
            changeQuickRedirect,
            false,
            32459,
            arrayOf(JSONObject::class.java, String::class.java)
        )
        if (result.isSupported) {
            return result.result as String?
        }
        return res.getString("resultMessage") ?: res.getString(resCodeMessage)
    }
}
