/*
 * Sends a captcha verification payload as JSON to an environment-dependent verify_token endpoint.
 * V2 payloads go to the same path with "_v2" appended. When the response has status "OK" and a
 * non-empty captchaPassToken, the token is saved as the local generated client ID and set as a
 * captchaToken cookie on two cookie domains. The "AntiBotConfig" mobile config can turn that off.
 * Failures are only logged.
 */
package com.ctrip.ibu.framework.common.communiaction.antibot

import com.alibaba.fastjson.JSON

import ctrip.android.basebusiness.env.Env
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import ctrip.android.httpv2.badnetwork.BadNetworkConfig
import ctrip.android.service.clientinfo.LocalGeneratedClientID
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.business.util.CtripCookieManager
import ctrip.foundation.util.LogUtil

import android.text.TextUtils

object IbuAntiBotRequest {
    fun buildAndSend(ibuAntiBotRequestPayload: IbuAntiBotRequestPayload) {
        // There is no try/catch here, unlike buildAndSendV2, so a serialization exception reaches
        // the caller.
        val jsonBytes = JSON.toJSONBytes(ibuAntiBotRequestPayload)
        antiBotRequest(false, jsonBytes)
    }

    fun buildAndSendV2(ibuAntiBotRequestPayloadV2: IbuAntiBotRequestPayloadV2) {
        // Exceptions from serialization or request setup are swallowed, so V2 callers get no
        // failure signal.
        try {
            val jsonBytes = JSON.toJSONBytes(ibuAntiBotRequestPayloadV2)
            antiBotRequest(true, jsonBytes)
        } catch (e: Exception) {
        }
    }

    /**
     * @param requestBodyByte 请求体json数据的byte[]
     */
    private fun antiBotRequest(isV2: Boolean, requestBodyByte: ByteArray) {
        // In a test env, FAT and UAT each get their own host and any other test env falls back to
        // an https host; non-test envs use the main https host.
        val requestUrl = when {
            Env.isTestEnv() -> when {
                Env.isFAT() -> "http://m.fat.qa-env.example/restapi/searchapi/appcaptcha/app/verify_token"
                Env.isUAT() -> "http://m.uat.qa-env.example/restapi/searchapi/appcaptcha/app/verify_token"
                else -> "https://m.intl-site.example/restapi/searchapi/appcaptcha/app/verify_token"
            }
            else -> "https://m.main-site.example/restapi/searchapi/appcaptcha/app/verify_token"
        }
        // For example, ".../app/verify_token" becomes ".../app/verify_token_v2".
        val realUrl = if (isV2) "${requestUrl}_v2" else requestUrl
        val request = CTHTTPRequest.buildHTTPRequest(
            realUrl, requestBodyByte, IbuAntiBotResponsePayload::class.java
        ).disableSOTPProxy(true)
            .setBadNetworkConfig(BadNetworkConfig(true))
        val client = CTHTTPClient.getInstance()
        // The request times out after 6000 ms and bypasses the SOTP proxy.
        client.sendRequest(request.timeout(6000), object : CTHTTPCallback<IbuAntiBotResponsePayload> {
            override fun onResponse(response: CTHTTPResponse<IbuAntiBotResponsePayload>?) {
                try {
                    val antiBotConfig = CtripMobileConfigManager.getMobileConfigModelByCategory("AntiBotConfig")
                    val business = antiBotConfig?.configJSON()
                    // This defaults to true when the category, its JSON or the key is missing, so
                    // cookies are written unless the flag is explicitly false.
                    val switchValue = business?.optBoolean("antibotSetCookieEnable", true) ?: true
                    if (switchValue) {
                        val responseBean = response?.responseBean
                        // A null bean or a non-"OK" status leaves the client ID and cookies
                        // unchanged.
                        if (responseBean == null
                            || "OK" != responseBean.status) return
                        val clientId = responseBean.captchaPassToken
                        if (TextUtils.isEmpty(clientId)) return
                        LocalGeneratedClientID.saveLocalGeneratedClientID(clientId)
                        // The same token goes to both cookieDomain and tripCommonCookieDomain.
                        CtripCookieManager.instance().setCookie(CtripCookieManager.instance().cookieDomain,
                            "captchaToken=$clientId")
                        CtripCookieManager.instance().setCookie(CtripCookieManager.instance().tripCommonCookieDomain, "captchaToken=$clientId")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>?) {
                LogUtil.e("IbuAntiBotRequest", "onError:${error?.exception?.message}")
            }

        })
    }
}
