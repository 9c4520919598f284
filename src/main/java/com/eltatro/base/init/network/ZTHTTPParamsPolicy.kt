/*
 * Supplies the common request parameters that the HTTP layer asks for through ICTHTTPParamsPolicy.
 * One is a JSON head of app, user and device identifiers, gathered from AppInfoConfig, DeviceUtil
 * and UBTMobileAgent. The other is a header map with a tagged User-Agent, plus a canary flag when
 * Env.isBaolei() is true. Each getter first offers the call to PatchProxy through the shared
 * changeQuickRedirect and returns a patched result if one is supported; otherwise it builds a
 * fresh value. AppMethodBeat.i and o bracket every return path with the same id.
 */
package com.eltatro.base.init.network

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.env.Env
import ctrip.android.httpv2.params.ICTHTTPParamsPolicy
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.DeviceUtil

import java.util.HashMap

class ZTHTTPParamsPolicy(private val context: Context) : ICTHTTPParamsPolicy {

    /**
     * get soa head params.
     * @return soa head.
     */
    override fun getSOAHead(): JSONObject {
        AppMethodBeat.i(68067)
        // When a patch in changeQuickRedirect supports this method, its result replaces the whole
        // body, and AppMethodBeat.o must run before that early return so the trace enter and exit
        // stay paired.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7085, arrayOfNulls<Class<*>>(0), JSONObject::class.java)
        if (result.isSupported) {
            val result1 = result.result as JSONObject
            AppMethodBeat.o(68067)
            return result1
        }
        // head is a var so the catch block can swap in a fresh empty object.
        var head: JSONObject
        try {
            head = JSONObject()
            head["syscode"] = AppInfoConfig.getSystemCode()
            head["lang"] = AppInfoConfig.getAppLanguage()
            head["auth"] = AppInfoConfig.getUserAuth()
            head["cid"] = AppInfoConfig.getClientId()
            head["ctok"] = DeviceUtil.getAndroidID()
            head["cver"] = AppInfoConfig.getAppInnerVersionCode()
            head["sid"] = AppInfoConfig.getSourceId()
            // sauth is filled by the same getUserAuth call as auth, so both keys carry one value.
            head["sauth"] = AppInfoConfig.getUserAuth()
            head["appid"] = AppInfoConfig.getAppId()
            head["vid"] = UBTMobileAgent.getInstance().vid
        } catch (e: Exception) {
            e.printStackTrace()
            head = JSONObject()
        }

        AppMethodBeat.o(68067)
        return head
    }

    /**
     * get HTTP header params.
     */
    override fun getHTTPHeaders(): Map<String, String> {
        AppMethodBeat.i(68068)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7086, arrayOfNulls<Class<*>>(0), Map::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val result1 = result.result as Map<String, String>
            AppMethodBeat.o(68068)
            return result1
        }
        val headerMap = HashMap<String, String>()
        // The device user agent gets _SOAHTTP appended, so an agent ending in "Mobile" is sent
        // ending in "Mobile_SOAHTTP".
        headerMap["User-Agent"] = DeviceUtil.getUserAgent() + "_SOAHTTP"
        if (Env.isBaolei()) {
            // This header is added only when Env.isBaolei() is true; otherwise the map holds just
            // User-Agent.
            headerMap["x-ctrip-canary-req"] = "1"
        }

        AppMethodBeat.o(68068)
        return headerMap
    }

    override fun updateSAuth(sauth: String?) {}

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
