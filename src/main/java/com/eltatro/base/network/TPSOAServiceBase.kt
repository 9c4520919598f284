/*
 * Sends an API call with JSON parameters inside tpScope and hands the parsed map or a localized
 * error text to a ScopeCallbackV2, and reads a TPStatus to decide success and pick an error
 * message. Every function first asks PatchProxy whether a replacement runs for its own index; if
 * so, that result is returned and the body below is skipped. Each AppMethodBeat.i is paired with
 * AppMethodBeat.o using the same id on every return path, so any new early return must also call
 * o.
 */
package com.eltatro.base.network

import com.app.lib.network.api.Api
import com.app.lib.network.core.awaitNullable
import com.app.lib.network.request.ZTRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.R
import com.eltatro.base.component.network.model.TPStatus
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.StringUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import org.json.JSONObject

/**
 * Shared by all four functions as the redirect argument of their PatchProxy.proxy calls.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun scope(api: Api, callback: ScopeCallbackV2) {
    AppMethodBeat.i(68354)
    if (PatchProxy.proxy(
            arrayOf<Any?>(api, callback),
            null,
            changeQuickRedirect,
            true,
            7329,
            arrayOf<Class<*>>(
                Api::class.java,
                ScopeCallbackV2::class.java
            ), Void.TYPE
        ).isSupported) {
        AppMethodBeat.o(68354)
        return
    }
    // Delegates with an empty JSONObject, so the request carries an empty parameter object.
    scope(api, JSONObject(), callback)
    AppMethodBeat.o(68354)
}

fun scope(api: Api, params: JSONObject, callback: ScopeCallbackV2) {
    AppMethodBeat.i(68355)
    if (PatchProxy.proxy(
            arrayOf<Any?>(api, params, callback),
            null,
            changeQuickRedirect,
            true,
            7330,
            arrayOf<Class<*>>(
                Api::class.java,
                JSONObject::class.java,
                ScopeCallbackV2::class.java
            ), Void.TYPE
        ).isSupported) {
        AppMethodBeat.o(68355)
        return
    }
    tpScope {
        val requestApi = Api(api.code, api.name)
        // The second config block leaves the scope's default config untouched
        val request = ZTRequest.build(requestApi.code, requestApi.name, Map::class.java)
            .config(mDefaultConfig)
            .config { }
            .setParams(params)
        // Any null result reaches onFail with the same generic localized text, so the cause of the
        // failure is not passed on.
        val result = request.awaitNullable()
        val errorMsg: String = TPI18nUtil.getString(R.string.key_ui_button_error_happened)
        if (result != null) {
            // The cast is unchecked: the response was requested as Map, and its keys are assumed
            // to be strings.
            callback.onSuccess(result as Map<String, *>)
        } else {
            callback.onFail(errorMsg)
        }
    }
    AppMethodBeat.o(68355)
}

fun isSuccess(status: TPStatus?): Boolean {
    AppMethodBeat.i(68357)
    // Starts as true and is cleared only by the retCode check below.
    var booleanValue = true
    val patchProxyResult =
        PatchProxy.proxy(
            arrayOf<Any?>(status),
            null,
            changeQuickRedirect,
            true,
            7332,
            arrayOf<Class<*>>(TPStatus::class.java),
            Boolean::class.javaPrimitiveType
        )
    if (patchProxyResult.isSupported) {
        booleanValue = patchProxyResult.result as Boolean
        AppMethodBeat.o(68357)
        return booleanValue
    }
    // Success needs retCode to be exactly "200". A null status, a null or empty retCode, or a
    // value such as "201" all give false.
    if (status == null || StringUtil.emptyOrNull(status.retCode)
    || "200" != status.retCode
    ) {
        booleanValue = false
    }
    AppMethodBeat.o(68357)
    return booleanValue
}

fun getErrorMessage(status: TPStatus?): String? {
    AppMethodBeat.i(68356)
    val patchProxyResult =
        PatchProxy.proxy(
            arrayOf<Any?>(status),
            null,
            changeQuickRedirect,
            true,
            7331,
            arrayOf<Class<*>>(TPStatus::class.java),
            String::class.java
        )
    if (patchProxyResult.isSupported) {
        val errorMessage = patchProxyResult.result as String?
        AppMethodBeat.o(68356)
        return errorMessage
    }
    // Falls back to the same localized text that scope uses when the status or its retMessage is
    // null or empty. Otherwise retMessage is returned unchanged, even when retCode is "200".
    val errorMessage: String?
    if (status == null || CommonUtils.isEmptyOrNull(status.retMessage)) {
        errorMessage = TPI18nUtil.getString(R.string.key_ui_button_error_happened)
    } else {
        errorMessage = status.retMessage
    }
    AppMethodBeat.o(68356)
    return errorMessage
}
