/*
 * Fills a caller-supplied JSON object with client, device, union and session fields plus a
 * signature, in either an HTTP-header layout or an H5-parameter layout. output picks one of the
 * two private builders, and each of them writes into the same shared object through append, after
 * which output returns that object. Because the object is mutated in place, any key the caller set
 * beforehand is replaced when a builder writes the same name. Calling output again re-reads the
 * clock and recomputes sign.
 */
package com.eltatro.base.network.core

import android.os.Build

import com.appsflyer.AppsFlyerLib
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.eltatro.base.constant.common.PalConfig
import com.eltatro.base.currency.TPCurrencyManager
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.helper.common.TPUnionInfoHelper
import com.eltatro.base.util.LanguageUtils
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.CoreUtil
import com.eltatro.base.util.util.PubFun
import com.eltatro.base.util.util.SecurityUtil
import com.eltatro.base.util.util.SharePreUtils
import com.eltatro.base.web.core.plugin.H5UserPlugin

import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.service.clientinfo.ClientID
import ctrip.business.pic.album.utils.DensityUtils
import ctrip.foundation.FoundationContextHolder

import org.json.JSONException
import org.json.JSONObject

/**
 *
 * 网络请求提取出公共代码
 *
 */
class ZTExtensionConfig(extensions: JSONObject) {

    /**
     * The caller's own instance, not a copy; every append mutates it, and output hands back this
     * same reference.
     */
    private val extensions: JSONObject

    init {
        this.extensions = extensions
    }

    @Throws(JSONException::class)
    private fun addH5ParamExtension() {
        val context = FoundationContextHolder.getApplication()
        val apiSignature = SharePreUtils.newInstance().auth
        val deviceID = CoreUtil.getCIClicnetId(context)
        val versionCode = TPEnvConfig.getAppVersionCode() //App版本号
        // The time is read once, so the "time" field and the value hashed into sign always match.
        val time = System.currentTimeMillis().toString() + ""
        // appVersion is versionCode times 10000 as text, so 3 becomes "30000".
        append("appVersion", (versionCode * 10000).toString() + "")
        append("auth", apiSignature)
        append("currency", TPCurrencyManager.instance.getCurrentCurrency())
        append("deviceID", deviceID)
        append("newAppVersion", AppUtil.getTrainPalVersionCode(context))
        append("newAppVersionName", AppUtil.getVersionName())
        append("time", time)
        // The hash input uses the raw versionCode, not the scaled appVersion. With auth "a",
        // deviceID "d", versionCode 3, time "1700" and tokenV "t", the MD5 input is "ad31700t".
        append(
            "sign",
            SecurityUtil.md5(
                apiSignature + deviceID + versionCode +
                        time + SharePreUtils.newInstance().tokenV
            )
        )
        val unionInfo = TPUnionInfoHelper.getUnionInfo()
        val union = JSONObject()
        union.putOpt("allianceId", unionInfo.allianceId)
        union.putOpt("SID", unionInfo.sid)
        union.putOpt("OUID", unionInfo.ouid)
        union.putOpt("pageId", unionInfo.pageId)
        union.putOpt("source", unionInfo.source)
        append("union", union)

        append("traceId", CoreUtil.getTraceId())
        val deviceInfoMap = PubFun.getDeviceInfo()
        append("andID", AppUtil.getAdresseMAC(context) + Build.SERIAL)
        append("appLanguage", LanguageUtils.getCurLanguage())
        append("appsFlyerID", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
        append("clientID", ClientID.getClientID())
        append("country", AppUtil.getCountryZipCode(context))
        append("devDeviceName", Build.MODEL + "/" + Build.BRAND)
        append("devLanguage", PubFun.getSystemLanguage())
        append("devNetwork", AppUtil.GetNetworkType(context))
        append("devOS", "android")
        // If xdpi or ydpi is missing from the map, the string template writes "null" in its place.
        append("devScreen", "${deviceInfoMap["xdpi"]}x${deviceInfoMap["ydpi"]}")
        // 状态栏高度
        append(
            "statusBarHeight",
            DensityUtils.px2dp(context, CtripStatusBarUtil.getStatusBarHeight(context).toFloat())
        )
        append("devTimezone", PubFun.getCurrentTimeZone())
        append("vid", UBTMobileAgent.getInstance().vid)

        append("userInfo", H5UserPlugin.getUserInfo())
        append("tripUid", SharePreUtils.newInstance().tripUid)
        append("tripToken", SharePreUtils.newInstance().tripToken)

    }

    @Throws(JSONException::class)
    private fun addHttpHeaderExtension() {
        val context = FoundationContextHolder.getApplication()
        val apiSignature = SharePreUtils.newInstance().auth
        val deviceID = CoreUtil.getCIClicnetId(context)
        val versionCode = TPEnvConfig.getAppVersionCode() //App版本号
        val time = System.currentTimeMillis().toString() + ""
        append("appVersion", (versionCode * 10000).toString() + "")
        // 先按系统语言给出默认币种，随后以用户选择的币种覆盖
        append(
            "currency",
            if (CommonUtils.getSystemLanguage() == "en") "GBP" else "EUR"
        )
        // This write replaces the language default. If the current currency is null, append stores
        // "" rather than keeping "GBP" or "EUR".
        append("currency", TPCurrencyManager.instance.getCurrentCurrency())
        append("deviceID", deviceID)
        append("newAppVersion", AppUtil.getTrainPalVersionCode(context))
        append("newAppVersionName", AppUtil.getVersionName())

        val unionInfo = TPUnionInfoHelper.getUnionInfo()
        val union = JSONObject()
        union.putOpt("allianceId", unionInfo.allianceId)
        union.putOpt("sID", unionInfo.sid)
        union.putOpt("oUID", unionInfo.ouid)
        union.putOpt("pageId", unionInfo.pageId)
        union.putOpt("source", unionInfo.source)
        append("union", union)
        // This is a separate object, so putOpt here skips null values instead of turning them into
        // "".
        val deviceInfo = JSONObject()
        val deviceInfoMap = PubFun.getDeviceInfo()
        deviceInfo.putOpt("andID", AppUtil.getAdresseMAC(context) + Build.SERIAL)
        deviceInfo.putOpt("appLanguage", LanguageUtils.getCurLanguage())
        deviceInfo.putOpt("appsFlyerID", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
        deviceInfo.putOpt("clientID", ClientID.getClientID())
        deviceInfo.putOpt("channel", PalConfig.CHANNEL_NAME)
        deviceInfo.putOpt("country", AppUtil.getCountryZipCode(context))
        deviceInfo.putOpt("devLanguage", PubFun.getSystemLanguage())
        deviceInfo.putOpt("devOS", "android")
        deviceInfo.putOpt("devTimezone", PubFun.getCurrentTimeZone())
        deviceInfo.putOpt("vid", UBTMobileAgent.getInstance().vid)
        deviceInfo.putOpt("devScreen", "${deviceInfoMap["xdpi"]}x${deviceInfoMap["ydpi"]}")
        deviceInfo.putOpt("devDeviceName", Build.MODEL + "/" + Build.BRAND)
        deviceInfo.putOpt("devNetwork", AppUtil.GetNetworkType(context))

        append("deviceInfo", deviceInfo)

        append("time", time)
        append("traceId", CoreUtil.getTraceId())
        append("auth", apiSignature)
        // The signature formula is the same as in the H5 layout. It is written last but reuses the
        // time captured at the start of the method.
        append(
            "sign",
            SecurityUtil.md5(
                apiSignature + deviceID + versionCode +
                        time + SharePreUtils.newInstance().tokenV
            )
        )
    }


    @Throws(JSONException::class)
    fun append(name: String, value: Any?): ZTExtensionConfig {
        extensions.putOpt(name, value ?: "")
        return this
    }


    /**
     *
     * 调用方法输出extension
     * 当isHttpHeader为true时返回http请求header的拼接extension
     * 当isHttpHeader为false时返回h5参数的拼接extension
     */
    @Throws(JSONException::class)
    fun output(isHttpHeader: Boolean = true): JSONObject {
        // The default argument selects the header layout, so output() with no arguments builds
        // header fields.
        if (isHttpHeader) {
            addHttpHeaderExtension()
        } else {
            addH5ParamExtension()
        }
        // The returned object is the same one passed to the constructor, now holding the appended
        // fields.
        return extensions
    }

}
