/*
 * Gives callers one static entry to the upgrade check, supplying environment, channel and version
 * code itself.
 */
package com.eltatro.base.util

import app.common.ServerEnvConfig
import ctrip.android.basebusiness.env.Env
import ctrip.android.service.appupgrade.AppUpgradeCallBackV2
import ctrip.android.service.appupgrade.AppUpgradeManagerV2
import app.locale.HelpUrls

object AppUpgradeUtils {
    /**
     * 检查更新
     * @param userCheck true:手动更新检查
     * @param callBack 检查更新回调
     */
    @JvmStatic
    fun checkAppUpgrade(userCheck: Boolean, callBack: AppUpgradeCallBackV2) {
        // The network environment is passed as its enum name; the outcome is reported through
        // callBack.
        AppUpgradeManagerV2.checkUpgrade(
            Env.getNetworkEnvType().name, HelpUrls.appChannel,
            ServerEnvConfig.getVersionCode(),
            userCheck, callBack
        )
    }
}
