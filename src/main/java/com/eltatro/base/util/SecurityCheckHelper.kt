/*
 * Wraps SecurityCheckManager: each check builds a fresh DeviceInfo from environment, device and
 * user-preference values, reads the current app locale, and runs a V4 NORMAL-group check, passing
 * whether Env reports a test environment. startSecurityCheck forwards to
 * startSecurityCheckWithAppId with a fixed app id, and results reach the caller only through the
 * supplied callback. The three log methods send dev traces for cancel, fail and success keyed by
 * businessSite; nothing in this object calls them, so callers decide when to log each outcome.
 */
package com.eltatro.base.util

import android.app.Activity
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.util.DeviceInfoUtil
import app.common.ServerEnvConfig
import ctrip.android.basebusiness.env.Env
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.foundation.util.NetworkStateUtil
import kotlin.jvm.JvmStatic
import app.util2.DeviceIdUtil
import app.util2.UserPrefs

object SecurityCheckHelper {


    /**
     * This is built afresh for every check, so values such as the auth from UserPrefs reflect
     * their current state.
     */
    private val lazyDeviceInfo get() = run {
        // Arguments are positional: the OS version fills two slots, and three slots get empty
        // strings.
        SecurityCheckManager.DeviceInfo(
            ServerEnvConfig.innerVersion,
            NetworkStateUtil.getCarrierName(),
            DeviceIdUtil.getDeviceId(),
            DeviceInfoUtil.getOsVersion(),
            "android",
            DeviceInfoUtil.getDeviceModel(),
            DeviceInfoUtil.getOsVersion(),
            "",
            "",
            "",
            DeviceInfoUtil.getDeviceBrand(),
            DeviceInfoUtil.getDeviceName(),
            UserPrefs.getInstance().getAuth(),
            ClientID.getClientID()
        )
    }

    /**
     * Each log method sends a single-entry map, so businessSite is the only field in the trace.
     */
    @JvmStatic
    fun logAccountCancel(businessSite: String) {
        UbtUtil.logDevTrace("o_common_account_cancel", mapOf("businessSite" to businessSite))
    }

    @JvmStatic
    fun logAccountFail(businessSite: String) {
        UbtUtil.logDevTrace("o_common_account_fail", mapOf("businessSite" to businessSite))
    }

    @JvmStatic
    fun logAccountSuccess(businessSite: String) {
        UbtUtil.logDevTrace("o_common_account_success", mapOf("businessSite" to businessSite))
    }

    /**
     * Each call re-evaluates the property getter, so no DeviceInfo is cached between checks.
     */
    private fun getDeviceInfo() = lazyDeviceInfo

    fun startSecurityCheck(
        activity: Activity,
        businessSite: String,
        callback: SecurityCheckManager.SecurityCheckCallback
    ) {
        // businessSite and callback pass through unchanged; only the app id is fixed.
        startSecurityCheckWithAppId(
            activity,
            "SECURITY_CHECK_APP_ID",
            businessSite,
            callback
        )
    }

    fun startSecurityCheckWithAppId(
        activity: Activity,
        appID: String,
        businessSite: String,
        callback: SecurityCheckManager.SecurityCheckCallback
    ) {
        // The locale and the device info are read on every call, and check receives
        // whether Env reports a test environment.
        SecurityCheckManager(
            activity,
            SecurityCheckManager.Version.V4,
            AppLocaleLiveData.locale(),
            appID,
            businessSite,
            SecurityCheckManager.GroupType.NORMAL,
            getDeviceInfo(),
            SecurityCheckManager.FontAppearance(),
            callback
        )
            .check(Env.isTestEnv())
    }
}
