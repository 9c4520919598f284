package ctrip.android.pushsdkv2.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import ctrip.android.pushsdkv2.utils.StorageUtil;

/**
 * Xiaomi's push channel. The app id and key come from the manifest's meta-data
 * ("XIAOMI_APP_ID", "XIAOMI_APP_KEY", each written with a "XIAOMI_" prefix so it stays a string).
 */
public class XiaoMiPushManager extends BasePushManager {

    private String appId;
    private String appKey;

    public XiaoMiPushManager(Context applicationContext) {
        try {
            ApplicationInfo appInfo = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            appId = appInfo.metaData.getString("XIAOMI_APP_ID").replace("XIAOMI_", "");
            appKey = appInfo.metaData.getString("XIAOMI_APP_KEY").replace("XIAOMI_", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerPush(Context applicationContext) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            MiPushClient.registerPush(applicationContext, appId, appKey);
        }
    }

    @Override
    public void turnOnPush(Context applicationContext) {
        MiPushClient.enablePush(applicationContext);
    }

    @Override
    public void turnOffPush(Context applicationContext) {
        MiPushClient.disablePush(applicationContext);
    }

    /**
     * The reg id once Xiaomi has given one, stored as "XM_"+id; "" before that.
     */
    @Override
    public String getPushToken(Context applicationContext) {
        String regId = MiPushClient.getRegId(applicationContext);
        if (TextUtils.isEmpty(regId)) {
            return "";
        }
        StorageUtil.savePushToken(applicationContext, "XM_" + regId, "XM_");
        return regId;
    }
}
