/*
 * Builds the gateway addresses for network calls. getBaseUrl appends /restapi/soa2 to getBaseHost,
 * which joins the protocol from getProtocol with a host chosen by the current Env network type.
 * Each method first asks PatchProxy, through the shared changeQuickRedirect field, whether a patch
 * supplies the value, and returns that value instead when it does.
 */
package com.eltatro.base.network.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.helper.TPBuildConfig
import ctrip.android.basebusiness.env.Env

/**
 * 地址配置
 */
object ZTHttpUrlConfig {
    @JvmStatic
    fun getBaseHost(): String {
        val result = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 7443, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val env = Env.getNetworkEnvType()
        // FAT and UAT each get their own test host; every other type falls to the else host.
        val host = when (env) {
            Env.eNetworkEnvType.FAT -> {
                "gateway.fws.qa.example"
            }
            Env.eNetworkEnvType.UAT -> {
                "gateway.uat.qa.example"
            }
            else -> {
                "apigateway.app.example"
            }
        }
        return getProtocol() + "://" + host
    }

    @JvmStatic
    fun getBaseUrl(): String {
        val result = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 7442, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return getBaseHost() + "/restapi/soa2"
    }


    private fun getProtocol(): String {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7444, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // Debug builds use plain http; all other builds use https.
        return if (TPBuildConfig.isAppDebug) "http" else "https"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
