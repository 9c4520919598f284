/*
 * Chooses at most one vendor push manager for the running device, or returns null if none applies.
 * Each branch pairs a DeviceUtil device check with a PushSDKConfig flag, and the first match wins,
 * in the order Honor, HW, XM, Oppo, ViVo.
 */
package ctrip.android.pushsdkv2.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pushsdk.PushSDKConfig;
import ctrip.android.pushsdkv2.utils.DeviceUtil;

/**
 * 派系工厂
 */
public class PushManagerFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static BasePushManager createPushManager(PushSDKConfig pushSDKConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pushSDKConfig}, null, changeQuickRedirect, true, 48129,
                new Class[]{PushSDKConfig.class});
        if (result.isSupported) {
            return (BasePushManager) result.result;
        }

        //是荣耀手机，注册荣耀推送
        if (pushSDKConfig.notifyEnabled && DeviceUtil.isHonorDevice(pushSDKConfig.context)) {
            return new HonorPushManager(pushSDKConfig.context);
        } else if (pushSDKConfig.autoRegister && DeviceUtil.isHWDevice(pushSDKConfig.context)) {
            //是华为手机，注册华为推送 HWPush
            return new HWPushManager(pushSDKConfig.context);
        } else if (pushSDKConfig.ubtEnabled && DeviceUtil.isXMDevice(pushSDKConfig.context)) {
            //是小米手机 注册小米推送
            return new XiaoMiPushManager(pushSDKConfig.context);
        } else if (pushSDKConfig.createChannel && DeviceUtil.isOppoDevice(pushSDKConfig.context)) {
            //是oppo手机，注册oppo推送
            return new OppoPushManager(pushSDKConfig.context);
        } else if (pushSDKConfig.serviceEnabled && DeviceUtil.isViVoDevice(pushSDKConfig.context)) {
            //是vivo手机，注册ViVo推送
            return new ViVoPushManager(pushSDKConfig.context);
        }

        // A null return tells PushClient the device is unsupported.
        return null;
    }
}
