/*
 * Supplies the SOA request header object and the HTTP header map by overriding the default params
 * policy. getSOAHead builds a new JSONObject on every call from app, device, account and tracking
 * identifiers, and returns an empty one if any getter throws. getHTTPHeaders always sets
 * User-Agent and x-ctx-Locale, and adds the canary header only in the Baolei environment.
 */
package app.http2

import com.alibaba.fastjson.JSONObject
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.eltatro.base.util.LanguageUtil
import ctrip.android.basebusiness.env.Env
import ctrip.android.httpv2.params.DefaultCTHTTPParamsPolicy
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.util.DeviceUtil
import app.locale.UserProfileStore

/**
 * [SoaHttpParamsPolicy]
 *
 * 使用定制[DefaultCTHTTPParamsPolicy]
 *
 */
class SoaHttpParamsPolicy : DefaultCTHTTPParamsPolicy() {

    override fun getSOAHead(): JSONObject {
        // If any getter throws, the partly filled object is dropped, so callers get either every
        // field or none.
        return try {
            val soaJson = JSONObject()
            soaJson.put("syscode", AppInfoConfig.getSystemCode())
            soaJson.put("lang", AppInfoConfig.getAppLanguage())
            soaJson.put("auth", UserProfileStore.getCurrentAccountId())
            soaJson.put("cid", AppInfoConfig.getClientId())
            soaJson.put("ctok", DeviceUtil.getAndroidID())
            soaJson.put("cver", AppInfoConfig.getAppInnerVersionCode())
            soaJson.put("sid", AppInfoConfig.getSourceId())
            soaJson.put("sauth", UserProfileStore.getCurrentAccountId())
            soaJson.put("appid", AppInfoConfig.getAppId())
            soaJson.put("vid", UBTMobileAgent.getInstance().vid)
            soaJson
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        }
    }

    override fun getHTTPHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        map["User-Agent"] = DeviceUtil.getUserAgent() + "_SOAHTTP"
        val currentLocale: IBULocale? = LanguageUtil.currentLocale
        // A null current locale still sends x-ctx-Locale, with an empty value.
        val locale = currentLocale?.getLocaleHyphen() ?: ""
        map["x-ctx-Locale"] = locale
        // 堡垒环境传递“x-ctrip-canary-req”：“1”
        if (Env.isBaolei()) {
            map["x-ctrip-canary-req"] = "1"
        }
        return map
    }
}
