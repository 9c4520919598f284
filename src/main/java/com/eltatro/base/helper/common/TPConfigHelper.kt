/*
 * Reads two business switches from the remote mobile config: a currency switch from the
 * CurrencyConfig category, and home search prefetch settings from PreFetchNetwork. Each function
 * first offers the call to PatchProxy with the shared changeQuickRedirect. If that reports
 * support, its result is returned as is; otherwise the config is read, and hard-coded defaults
 * cover a missing category or JSON. Every return path closes AppMethodBeat.i with a matching o.
 */
package com.eltatro.base.helper.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

//业务配置信息帮助类

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

@JvmOverloads
fun getCurrencyConfig(): Boolean {
    AppMethodBeat.i(67313)
    val proxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 6392, arrayOf<Class<*>>(), Boolean::class.java)
    if (proxyResult.isSupported) {
        val booleanValue = proxyResult.result as Boolean
        AppMethodBeat.o(67313)
        return booleanValue
    }
    // Stays true when the category or its JSON is absent; only a present JSON object decides the
    // value.
    var enableSwitch = true
    val modelConfig = ctrip.android.service.mobileconfig.CtripMobileConfigManager.getMobileConfigModelByCategory("CurrencyConfig")
    if (modelConfig != null) {
        val jsonObject = modelConfig.configJSON()
        if (jsonObject != null)
            enableSwitch = jsonObject.optBoolean("enableSwitch")

    }
    AppMethodBeat.o(67313)
    return enableSwitch
}

@JvmOverloads
fun getPreloadSearchListConfig(): Array<Any> {
    AppMethodBeat.i(67312)
    val proxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 6391, arrayOf<Class<*>>(), Array<Any>::class.java)
    if (proxyResult.isSupported) {
        @Suppress("UNCHECKED_CAST")
        val proxied = proxyResult.result as Array<Any>
        AppMethodBeat.o(67312)
        return proxied
    }
    // The defaults of true and 90 are kept unless the category, its JSON and the homeSearch object
    // all exist.
    var isEnablePrefetch = true
    var cacheTime = 90.toLong()
    val modelConfig = ctrip.android.service.mobileconfig.CtripMobileConfigManager.getMobileConfigModelByCategory("PreFetchNetwork")
    val jsonObject = modelConfig?.configJSON()
    val jsonObj = jsonObject?.optJSONObject("homeSearch")
    if (modelConfig != null && jsonObject != null && jsonObj != null) {
        isEnablePrefetch = jsonObj.optBoolean("isEnablePrefetch")
        cacheTime = jsonObj.optLong("cacheTime")
    }
    // Callers read the pair by position: index 0 is the Boolean prefetch switch and index 1 is the
    // Long cache time.
    val result = arrayOf<Any>(isEnablePrefetch,
            cacheTime)
    AppMethodBeat.o(67312)
    return result
}
