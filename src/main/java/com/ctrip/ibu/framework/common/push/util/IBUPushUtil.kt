/*
 * Configures and starts the push SDK with this app's identifiers. It picks the FAT environment and
 * debug mode when ContextHolder.sDebug is set, and PRO otherwise. Push is enabled while the
 * Huawei, Xiaomi, Oppo and Vivo vendor channels are turned off, and then init is called, followed
 * by startPush.
 */
package com.ctrip.ibu.framework.common.push.util

import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.DeviceParamterUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pushsdk.PushSDK
import ctrip.android.pushsdk.PushSDKConfig

object IBUPushUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun initPush() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14061, arrayOf<Class<*>>()).isSupported) {
            return
        }

        val env =
            if (ContextHolder.sDebug)
                PushSDKConfig.PushEnv.FAT
            else
                PushSDKConfig.PushEnv.PRO
        val config = PushSDKConfig.builder().appId("1002")
            .deviceId(DeviceParamterUtil.getDeviceId())
            .context(ContextHolder.sApplication)
            .env(env)
            .enablePush(true)
            .debugMode(ContextHolder.sDebug)
            .enableHuaweiPush(false)
            .enableXiaomiPush(false)
            .enableOppoPush(false)
            .enableVivoPush(false)
            .build()
        // init runs before startPush on the same instance, so the SDK holds this configuration
        // before pushing starts.
        PushSDK.getInstance().init(config)
        PushSDK.getInstance().startPush()
    }
}
