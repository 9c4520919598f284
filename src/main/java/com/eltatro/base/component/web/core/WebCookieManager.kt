/*
 * Writes the login ticket and device-identity cookies onto a list of domains so pages loaded in
 * the app's web views can read them. The domain list is built once, when the object is first used,
 * and the SwitchConfig check runs only then. syncCookies calls setCookie for each domain and
 * cookie, then flushes once through syncCookie.
 */
package com.eltatro.base.component.web.core

import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.common.livedata.AppUserLiveData
import ctrip.android.service.clientinfo.ClientID
import ctrip.business.util.CtripCookieManager
import ctrip.foundation.config.AppInfoConfig

/**
 * 管理 H5 页面的 cookie 设置
 */
object WebCookieManager {
    private var cookieManager: CtripCookieManager
    /**
     * optBoolean defaults to true, so a missing SwitchConfig or missing key keeps
     * ".portal.example" in the list.
     */
    private val cookieDomains = mutableListOf(
        ".portal-main.example",
        ".portal.example",
        ".qa.internal.example",
        ".travel.example",
        ".qa-gate.example",
        ".qa-test.example"
    ).apply {
        // 如果SwitchConfig中cookieIncludeTrainpal为false，则移除".portal.example"域名
        val switchConfig = AppMobileConfigLiveData.getConfigModel("SwitchConfig")
        switchConfig?.configJSON()?.let { configObject ->
            if (!configObject.optBoolean("cookieIncludeTrainpal", true)) {
                remove(".portal.example")
            }
        }
    }

    init {
        cookieManager = CtripCookieManager.instance()
    }

    /**
     * 设置Cookie
     * @param key Cookie名称
     * @param value Cookie值
     * @param domain Cookie域名
     * @param isHttpOnly 是否设置HttpOnly
     */
    fun setCookie(
        key: String,
        value: String?,
        domain: String,
        isHttpOnly: Boolean
    ) {
        // 构建基础Cookie字符串：key=value; Domain=domain; Path = /; Max-Age=31536000;
        var cookieStr = "$key=${value ?: ""}; Domain=$domain; Path = /; Max-Age=31536000; "
        // 如果需要HttpOnly，则添加HttpOnly=true
        if (isHttpOnly) {
            cookieStr += "HttpOnly=true"
        }
        // 使用CtripCookieManager设置Cookie
        cookieManager.setCookie("https://$domain", cookieStr)
    }

    /**
     * 同步Cookie到所有配置的域名
     * @param auth 认证票据
     */
    fun syncCookies(auth: String) {
        // 遍历所有配置的域名设置Cookie
        cookieDomains.forEach { domain ->
            // 设置认证票据
            setCookie("cticket", auth, domain, true)
            // 设置GUID身份标识
            setCookie("GUID", ClientID.getClientID(), domain, false)
            // 仅对".portal.example"设置DUID
            if (".portal.example" == domain) {
                // If ".portal.example" was removed at startup, DUID is never written for any
                // domain.
                setCookie("DUID", AppUserLiveData.getUserDUID(), domain, true)
            }
            // 设置UDL
            setCookie("_udl", AppInfoConfig.getUDL(), domain, true)
            // 设置客户端ID
            setCookie("_n_cid", ClientID.getClientID(), domain, true)
        }
        // 同步所有Cookie设置
        cookieManager.syncCookie()
    }
}
