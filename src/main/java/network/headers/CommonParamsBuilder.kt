/*
 * Assembles the common request parameters into the JSONObject given to the constructor, and builds
 * a separate list of SOA extensions. Callers may chain put for extra fields and then call build.
 * Passing true writes the header layout, with union and device data nested in objects. Passing
 * false writes the flat app layout, with device fields at top level. Both layouts add a time
 * value, a traceId and a sign digest over auth, device id, version code, time and public key. Each
 * method first asks PatchProxy whether the call is redirected and, if so, returns that result.
 * AppMethodBeat.i and o, with matching ids, bracket every method and every early exit.
 */
package network.headers

import android.os.Build
import app.common.ServerEnvConfig
import app.locale.HelpUrls
import app.util2.CommonUtil2
import app.util2.CryptoUtil
import app.util2.DeviceInfoUtil2
import app.util2.RequestHeaderHelper
import app.util2.UserPrefs
import attribution2.SessionState
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.attribution.helper.UnionModelStore
import com.eltatro.base.component.web.core.plugin.H5UserPlugin
import com.eltatro.base.util.LanguageUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.httpv2.CTHTTPRequest.SOAExtension
import ctrip.android.service.clientinfo.ClientID
import ctrip.business.pic.album.utils.DensityUtils
import ctrip.foundation.FoundationContextHolder
import currency.CurrencyStore
import org.json.JSONObject

/**
 * The constructor's object is written in place and returned by build, so the caller's object holds
 * every entry afterwards.
 */
class CommonParamsBuilder(private val extensions: JSONObject) {
    init {
        AppMethodBeat.i(1418)
        AppMethodBeat.o(1418)
    }

    private fun buildAppInfo() {
        AppMethodBeat.i(1419)
        // When PatchProxy reports the call as supported, the method leaves extensions untouched
        // and closes its AppMethodBeat pair before returning.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20346, arrayOfNulls<Class<*>>(0)).isSupported) {
            AppMethodBeat.o(1419)
            return
        }
        val app = FoundationContextHolder.getApplication()
        val auth = UserPrefs.getInstance().auth
        val deviceId = RequestHeaderHelper.getDeviceId(app)
        val versionCode = ServerEnvConfig.versionCode
        // One timeStamp string is sent as time and also folded into sign, so both must come from
        // this single read.
        val timeStamp = System.currentTimeMillis().toString()
        // appVersion is versionCode times 10000, for example 12 gives "120000". The sign, however,
        // concatenates the raw versionCode: auth, deviceId, versionCode, timeStamp and publicKey
        // are joined as text and digested to hex.
        put("appVersion", (versionCode * 10000).toString())
                .put("auth", auth)
                .put("currency", CurrencyStore.getCurrency())
                .put("deviceID", deviceId)
                .put("newAppVersion", DeviceInfoUtil2.getVersionNumber(app))
                .put("newAppVersionName", DeviceInfoUtil2.getVersionString())
                .put("time", timeStamp)
                .put("sign", CryptoUtil.digestHex(auth + deviceId + versionCode + timeStamp + UserPrefs.getInstance().publicKey))

        //build union model
        val unionModel = UnionModelStore.readUnionModel()
        // putOpt skips null values, so absent union fields are left out of this object. Going
        // through the builder's put would instead have turned a null into an empty string.
        val unionJson = JSONObject()
        unionJson.putOpt("allianceId", unionModel.allianceId)
        // The keys here are SID and OUID, while the header layout and the SOA list use sID and
        // oUID. Receivers of each layout depend on these exact spellings.
        unionJson.putOpt("SID", unionModel.sid)
        unionJson.putOpt("OUID", unionModel.ouid)
        unionJson.putOpt("ppcId", unionModel.ppcId)
        unionJson.putOpt("pageId", unionModel.pageId)
        unionJson.putOpt("source", unionModel.source)
        put("union", unionJson)
                .put("traceId", RequestHeaderHelper.newTraceId())
        val screenInfo = CommonUtil2.getScreenInfo()
        // andID joins the MAC address text and Build.SERIAL with no separator. devScreen joins
        // xdpi and ydpi with an x, for example 420 and 420 give "420x420", and a missing key
        // appears as "null". statusBarHeight is converted from px to dp.
        put("andID", DeviceInfoUtil2.getMacAddress(app) + Build.SERIAL)
                .put("appLanguage", LanguageUtil.getCurrentLocaleCode())
                .put("clientID", ClientID.getClientID())
                .put("country", DeviceInfoUtil2.getCountryCode(app))
                .put("devDeviceName", Build.MODEL + "/" + Build.BRAND)
                .put("devLanguage", CommonUtil2.getLanguage())
                .put("devNetwork", DeviceInfoUtil2.getNetworkType(app))
                .put("devOS", "android")
                .put("devScreen", screenInfo["xdpi"].toString() + "x" + screenInfo["ydpi"])
                .put("statusBarHeight", DensityUtils.px2dp(app, CtripStatusBarUtil.getStatusBarHeight(app).toFloat()))
                .put("devTimezone", CommonUtil2.getTimeZoneOffset())
                .put("vid", UBTMobileAgent.getInstance().vid)
                .put("userInfo", H5UserPlugin.getUserInfo())
                .put("tripUid",UserPrefs.getInstance().tripUid)
                .put("tripToken",UserPrefs.getInstance().tripToken)
        AppMethodBeat.o(1419)
    }

    /**
     * Compared with buildAppInfo, this adds channel and utmSource and nests the union and device
     * fields. It leaves out statusBarHeight, userInfo, tripUid and tripToken.
     */
    private fun buildHeaderInfo() {
        AppMethodBeat.i(1420)
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20347, arrayOfNulls<Class<*>>(0)).isSupported) {
            AppMethodBeat.o(1420)
            return
        }
        val app = FoundationContextHolder.getApplication()
        val auth = UserPrefs.getInstance().auth
        val deviceId = RequestHeaderHelper.getDeviceId(app)
        val versionCode = ServerEnvConfig.versionCode
        val timeStamp = System.currentTimeMillis().toString()
        put("appVersion", (versionCode * 10000).toString())
            .put("currency", CurrencyStore.getCurrency())
            .put("deviceID", deviceId)
            .put("newAppVersion", DeviceInfoUtil2.getVersionNumber(app))
            .put("newAppVersionName", DeviceInfoUtil2.getVersionString())

        //build union model
        val unionModel = UnionModelStore.readUnionModel()
        val unionJson = JSONObject()
        unionJson.putOpt("allianceId", unionModel.allianceId)
        unionJson.putOpt("sID", unionModel.sid)
        unionJson.putOpt("oUID", unionModel.ouid)
        unionJson.putOpt("ppcId", unionModel.ppcId)
        unionJson.putOpt("pageId", unionModel.pageId)
        unionJson.putOpt("source", unionModel.source)
        unionJson.putOpt("utmSource", unionModel.utmSource)
        put("union", unionJson)

        //build deviceInfo model
        val deviceJson = JSONObject()
        // The nested deviceInfo fields use putOpt directly, so a null value is dropped rather than
        // stored as an empty string.
        val screenInfo = CommonUtil2.getScreenInfo()
        deviceJson.putOpt("andID", DeviceInfoUtil2.getMacAddress(app) + Build.SERIAL)
        deviceJson.putOpt("appLanguage", LanguageUtil.getCurrentLocaleCode())
        deviceJson.putOpt("clientID", ClientID.getClientID())
        deviceJson.putOpt("channel", HelpUrls.appChannel)
        deviceJson.putOpt("country", DeviceInfoUtil2.getCountryCode(app))
        deviceJson.putOpt("devLanguage", CommonUtil2.getLanguage())
        deviceJson.putOpt("devOS", "android")
        deviceJson.putOpt("devTimezone", CommonUtil2.getTimeZoneOffset())
        deviceJson.putOpt("vid", UBTMobileAgent.getInstance().vid)
        deviceJson.putOpt("devScreen", screenInfo["xdpi"].toString() + "x" + screenInfo["ydpi"])
        deviceJson.putOpt("devDeviceName", Build.MODEL + "/" + Build.BRAND)
        deviceJson.putOpt("devNetwork", DeviceInfoUtil2.getNetworkType(app))
        put("deviceInfo", deviceJson)
                .put("time", timeStamp)
                .put("traceId", RequestHeaderHelper.newTraceId())
                .put("auth", auth)
                .put("sign", CryptoUtil.digestHex(auth + deviceId + versionCode + timeStamp + UserPrefs.getInstance().publicKey))
        AppMethodBeat.o(1420)
    }

    /**
     * A null value becomes an empty string, so the key is always present. putOpt replaces any
     * earlier value under the same name, and returning this lets calls chain.
     */
    fun put(name: String, value: Any?): CommonParamsBuilder {
        AppMethodBeat.i(1421)
        val patchRet = PatchProxy.proxy(arrayOf(name, value), this, changeQuickRedirect, false, 20348, arrayOf(String::class.java, Any::class.java))
        if (patchRet.isSupported) {
            val extensionsBuilder = patchRet.result as CommonParamsBuilder
            AppMethodBeat.o(1421)
            return extensionsBuilder
        }
        extensions.putOpt(name, value ?: "")
        AppMethodBeat.o(1421)
        return this
    }

    fun build(isHttpHeader: Boolean): JSONObject {
        AppMethodBeat.i(1422)
        // isHttpHeader is handed to PatchProxy as a Byte: 1 for true, 0 for false.
        val patchRet = PatchProxy.proxy(arrayOf<Any>((if (isHttpHeader) 1 else 0).toByte()), this, changeQuickRedirect, false, 20349, arrayOf(Boolean::class.javaPrimitiveType!!))
        if (patchRet.isSupported) {
            val json = patchRet.result as JSONObject
            AppMethodBeat.o(1422)
            return json
        }
        // Device, user and time values are read afresh on each build. A second call therefore
        // overwrites time, traceId and sign with new values in the same object.
        if (isHttpHeader) {
            buildHeaderInfo()
        } else {
            buildAppInfo()
        }
        val json = extensions
        AppMethodBeat.o(1422)
        return json
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Unlike the JSON layouts, this uses innerVersion instead of versionCode, prefixes every
         * name with gt-, and adds AdjustID from SessionState to the union object.
         */
        fun buildSoaExtensions(): MutableList<SOAExtension?> {
            AppMethodBeat.i(1417)
            val patchRet = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20351, arrayOfNulls<Class<*>>(0))
            if (patchRet.isSupported) {
                val soaExtensions = patchRet.result as MutableList<SOAExtension?>
                AppMethodBeat.o(1417)
                return soaExtensions
            }
            // The size of nine matches indexes 0 through 8 filled below. Adding an extension needs
            // both a larger array and a new index, otherwise the slot stays null.
            val commonExtensions = arrayOfNulls<SOAExtension>(9)
            val deviceId = RequestHeaderHelper.getDeviceId(FoundationContextHolder.getApplication())
            // The dots are removed before parsing, so "8.12.4" becomes 8124 and gt-appVersion
            // becomes "812400". Any non-digit part makes toInt throw NumberFormatException.
            val innerVersion = ServerEnvConfig.innerVersion.replace(".", "").toInt()

            //build union model
            val unionModel = UnionModelStore.readUnionModel()
            val unionJson = JSONObject()
            unionJson.putOpt("allianceId", unionModel.allianceId)
            unionJson.putOpt("sID", unionModel.sid)
            unionJson.putOpt("oUID", unionModel.ouid)
            unionJson.putOpt("ppcId", unionModel.ppcId)
            unionJson.putOpt("pageId", unionModel.pageId)
            unionJson.putOpt("source", unionModel.source)
            unionJson.putOpt("utmSource", unionModel.utmSource)
            unionJson.putOpt("AdjustID", SessionState.getCurrentValue())

            commonExtensions[0] = SOAExtension("gt-appVersion", (innerVersion * 100).toString())
            commonExtensions[1] = SOAExtension("gt-devOs", "android")
            commonExtensions[2] = SOAExtension("gt-deviceID", deviceId)
            commonExtensions[3] = SOAExtension("gt-channel", HelpUrls.appChannel)
            commonExtensions[4] = SOAExtension("gt-appLanguage", LanguageUtil.getCurrentLocaleCode())
            commonExtensions[5] = SOAExtension("gt-vid", UBTMobileAgent.getInstance().vid)
            commonExtensions[6] = SOAExtension("gt-currency", CurrencyStore.getCurrency())
            commonExtensions[7] = SOAExtension("gt-deviceTimeZone", CommonUtil2.getTimeZoneOffset())
            // The whole union object travels as a single JSON string value.
            commonExtensions[8] = SOAExtension("gt-union", unionJson.toString())

            // The spread copies the array into a new mutable list, so the caller may add to it.
            val list = mutableListOf(*commonExtensions)
            AppMethodBeat.o(1417)
            return list
        }
    }
}
