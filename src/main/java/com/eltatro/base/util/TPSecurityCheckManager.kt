/*
 * Runs the slider security check. Each call builds a new SecurityCheckManager with version V4, the
 * NORMAL group and a default font appearance, then starts it with the test-environment flag.
 * Device details are gathered once, on first use, and every later check reuses them. Three
 * separate methods report success, cancel and fail dev traces keyed by business site, and the
 * check itself never calls them.
 */
package com.eltatro.base.util

import android.app.Activity
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.util.util.DeviceInfoUtil
import com.eltatro.base.util.util.LocaleInfoProvider
import com.eltatro.base.util.util.SiteInfoProvider
import ctrip.android.basebusiness.env.Env
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.foundation.util.NetworkStateUtil

/**
 * TP专用的滑块验证工具类
 * 对SecurityCheckManager进行封装，简化调用方式
 */
object TPSecurityCheckManager {

    // 默认配置
    private const val DEFAULT_APP_ID = "APP_ID_PLACEHOLDER"


    /**
     * 延迟初始化DeviceInfo
     */
    private val deviceInfoLazy by lazy {
        // Kotlin's lazy runs createDeviceInfo only on first access and is synchronized by default.
        // So env, locale and the other values are captured once per process and are not refreshed
        // if they change later.
        createDeviceInfo()
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceInfo(): SecurityCheckManager.DeviceInfo {
        return deviceInfoLazy
    }

    /**
     * 创建设备信息
     */
    private fun createDeviceInfo(): SecurityCheckManager.DeviceInfo {
        // The same device id fills both deviceId and cid. deviceName, manufacturer and
        // buildVersion are sent as empty strings, and deviceOS is a fixed value.
        return SecurityCheckManager.DeviceInfo(
            env = TPEnvConfig.getEnv(),
            carrierInfo = NetworkStateUtil.getCarrierName(),
            countryISO =SiteInfoProvider.getCountryIso(),
            deviceId = DeviceInfoUtil.getDeviceId(),
            deviceOS = "android",
            deviceModel = DeviceInfoUtil.getDeviceModel(),
            cid = DeviceInfoUtil.getDeviceId(),
            deviceName = "",
            manufacturer = "",
            buildVersion = "",
            deviceTimeZone = DeviceInfoUtil.getTimeZone(),
            appVersion = DeviceInfoUtil.getAppVersion(),
            locale = LocaleInfoProvider.getInstance().getLocale(),
            clientId = ClientID.getClientID(),
        )
    }

    /**
     * 发起滑块滑动认证
     * @param activity Activity实例
     * @param businessSite 业务站点代码
     * @param callback 回调接口
     */
    fun startSecurityCheck(activity: Activity, businessSite: String, callback: SecurityCheckManager.SecurityCheckCallback) {
        // Delegates with DEFAULT_APP_ID, so a caller that needs another app id must call
        // runSecurityCheck directly.
        runSecurityCheck(activity, DEFAULT_APP_ID, businessSite, callback)
    }

    /**
     * 运行滑块验证
     */
    fun runSecurityCheck(
        activity: Activity,
        appId: String,
        businessSite: String,
        callback: SecurityCheckManager.SecurityCheckCallback
    ) {
        // A fresh manager is built on every call. Its locale is read from AppLocaleLiveData at
        // call time, while deviceInfo.locale came from LocaleInfoProvider when first cached, so
        // the two can differ after a language switch.
        val securityCheckManager = SecurityCheckManager(
            activity = activity,
            version = SecurityCheckManager.Version.V4,
            locale = AppLocaleLiveData.locale(),
            appId = appId,
            businessSite = businessSite,
            groupType = SecurityCheckManager.GroupType.NORMAL,
            deviceInfo = getDeviceInfo(),
            fontAppearance = SecurityCheckManager.FontAppearance(),
            callback = callback
        )
        // The test-environment flag is passed straight through. The outcome is delivered only
        // through callback and is not returned.
        securityCheckManager.check(Env.isTestEnv())
    }

    /**
     * 上报o_common_account_success埋点
     */
    @JvmStatic
    fun logAccountSuccess(businessSite: String) {
        // Each log method sends one dev trace whose only attribute is businessSite. @JvmStatic
        // lets Java call these methods as static methods.
        UbtUtil.logDevTrace("o_common_account_success",mapOf("businessSite" to  businessSite))
    }

    /**
     * 上报o_common_account_cancel埋点
     */
    @JvmStatic
    fun logAccountCancel(businessSite: String) {
        UbtUtil.logDevTrace("o_common_account_cancel",mapOf("businessSite" to  businessSite))
    }

    /**
     * 上报o_common_account_fail埋点
     */
    @JvmStatic
    fun logAccountFail(businessSite: String) {
        UbtUtil.logDevTrace("o_common_account_fail",mapOf("businessSite" to  businessSite))

    }
}
