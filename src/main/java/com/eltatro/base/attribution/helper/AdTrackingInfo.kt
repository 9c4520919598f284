/*
 * Collects the device's advertising ID and related device details into a string map and passes it
 * on for attribution reporting. sendTrackingInfo takes the application context from
 * FoundationContextHolder and calls buildTrackingParams. It forwards the map to
 * getAttributionDeviceInfo only when the map is not null. buildTrackingParams also records the
 * advertising ID in SessionState as a side effect, before deciding whether to return anything.
 */
package com.eltatro.base.attribution.helper

import android.content.Context
import android.os.Build
import android.text.TextUtils
import attribution2.SessionState
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.network.getAttributionDeviceInfo
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.DeviceUtil
import app.util2.CommonUtil2
import app.util2.DisplayUtil

/**
 * 构建设备信息 广告追踪信息
 */
object AdTrackingInfo {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns null when the advertising ID is null or empty, or when any step throws.
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread; calling
     * it there throws, and the catch below turns that into null too.
     */
    fun buildTrackingParams(context: Context): Map<String, String>? {
        AppMethodBeat.i(169)
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18760, arrayOf<Class<*>>(Context::class.java))
        if (result.isSupported) {
            val params = result.result as Map<String, String>?
            AppMethodBeat.o(169)
            return params
        }
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)

            val madId: String? = info.id
            // The ID is stored here even when it is null or empty, because this happens before the
            // emptiness check below.
            SessionState.setSource(madId)

            val isOptOutTracking = info.isLimitAdTrackingEnabled
            val userAgent = DeviceUtil.getUserAgent()
            val deviceModelName = DeviceUtil.getDeviceModel()
            val osVersion = Build.VERSION.RELEASE
            val timeZoneOffset = CommonUtil2.getTimeZoneOffset()

            val screenWidth = DisplayUtil.getScreenWidth(context)
            val screenHeight= DisplayUtil.getScreenHeight(context)
            if (!TextUtils.isEmpty(madId)) {
                // advertiser_tracking_enabled is the inverse of limit-ad-tracking, so a user who
                // limited tracking yields "false". madId!! cannot throw here because the isEmpty
                // check has already ruled out null.
                val params = mapOf(
                    "madid" to madId!!, //谷歌广告ID
                    "advertiser_tracking_enabled" to (!isOptOutTracking).toString(), //是否开启广告跟踪
                    "clientUserAgent" to userAgent, //当前设备的User-Agent
                    "deviceModelName" to deviceModelName, //设备名称
                    "osVersion" to osVersion, //系统版本号
                    "timezoneAbbreviation" to timeZoneOffset, //时区
                    "screenWidth" to screenWidth.toString(),
                    "screenHeight" to screenHeight.toString()
                )
                AppMethodBeat.o(169)
                return params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(169)
        return null
    }

    /**
     * 上报设备信息
     */
    fun sendTrackingInfo() {
        AppMethodBeat.i(170)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18761, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(170)
        } else {
            val context = FoundationContextHolder.getContext()
            val deviceInfo = buildTrackingParams(context)
            // The cast widens the key and value types to match getAttributionDeviceInfo. With a
            // null map nothing is sent.
            if (deviceInfo != null) getAttributionDeviceInfo(deviceInfo as Map<String?, String?>)
            AppMethodBeat.o(170)
        }
    }
}
