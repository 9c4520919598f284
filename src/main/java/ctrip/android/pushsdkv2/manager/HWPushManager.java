/*
 * Implements the BasePushManager hooks on top of the HMS push library. The constructor only
 * enables HMS automatic initialisation. registerPush, turnOnPush, turnOffPush and the connection
 * callbacks have empty bodies, and getPushToken returns an empty string. getToken fetches an HMS
 * token on a background thread and stores it with the HW_ prefix through StorageUtil.
 */
package ctrip.android.pushsdkv2.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.pushsdkv2.utils.StorageUtil;

/**
 * HUAWEI 华为手机第三方推送
 */
public class HWPushManager extends BasePushManager implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {
    private static final String TAG = "HWPushManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    private HuaweiApiClient hwApiClient;

    public HWPushManager(Context applicationContext) {
        //开启HMS推送自动初始化
        HmsMessaging.getInstance(applicationContext).setAutoInitEnabled(true);
    }

    @Override
    public void registerPush(Context applicationContext) {

    }

    @Override
    public void turnOnPush(Context applicationContext) {

    }

    @Override
    public void turnOffPush(Context applicationContext) {

    }

    private void getToken(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 48117,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        // 创建一个新线程
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48118, new Class[0]).isSupported) {
                    return;
                }

                // HmsInstanceId.getToken is a blocking call that must not run on the main thread,
                // which is why it sits on its own thread here.
                try {
                    // 输入token标识"HCM"
                    String token = HmsInstanceId.getInstance(context).getToken("your APP_ID", "HCM");
                    // Null or empty tokens are not stored. A token t is saved as "HW_" + t, with
                    // "HW_" also passed as the prefix.
                    if (!TextUtils.isEmpty(token)) {
                        StorageUtil.savePushToken(context, "HW_" + token, "HW_");
                    }
                } catch (ApiException e) {
                    //ignore
                }
            }
        }.start();
    }


    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 48116,
                new Class[]{ConnectionResult.class}).isSupported) {
            return;
        }

    }

    @Override
    public String getPushToken(Context applicationContext) {
        return "";
    }
}
