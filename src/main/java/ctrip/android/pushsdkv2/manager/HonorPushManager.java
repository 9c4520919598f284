/*
 * Push manager built on the honorpush HttpClient. The constructor initialises the client.
 * getPushToken requests a token asynchronously: on success, a non-empty token is saved through
 * StorageUtil with the HN_ prefix, and failures are only logged. getPushToken itself returns an
 * empty string without waiting, so the token is available only from storage once the callback has
 * run. The register and on/off hooks do nothing.
 */
package ctrip.android.pushsdkv2.manager;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pushsdkv2.utils.StorageUtil;
import ctrip.foundation.util.LogUtil;

import honorpush.ApiCallback;
import honorpush.HttpClient;

/**
 * honor荣耀手机第三方推送
 */
public class HonorPushManager extends BasePushManager {

    private static final String TAG = "HonorPush";
    public static ChangeQuickRedirect changeQuickRedirect;

    public HonorPushManager(Context applicationContext) {
        LogUtil.d(TAG, "HonorPushManager init!");
        HttpClient.getInstance().init(applicationContext, true);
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

    @Override
    public String getPushToken(final Context applicationContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false,
                48119, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        LogUtil.d(TAG, "getPushToken");
        try {
            // The callback may run after this method has returned, which is why applicationContext
            // is captured as final for use inside it.
            HttpClient.getInstance().getPushToken(new ApiCallback<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(String token) {
                    if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 48120,
                            new Class[]{String.class}).isSupported) {
                        return;
                    }

                    if (!TextUtils.isEmpty(token)) {
                        // Example: token "abc" is stored as "HN_abc" with the prefix "HN_",
                        // matching PushClient.HONOR_PREFIX.
                        StorageUtil.savePushToken(applicationContext, "HN_" + token, "HN_");
                        LogUtil.d(TAG + "-onSuccess>", token);
                    }
                }

                @Override
                public void onFailure(int id, String msg) {
                    if (PatchProxy.proxy(new Object[]{new Integer(id), msg}, this, changeQuickRedirect, false, 48121,
                            new Class[]{int.class, String.class}).isSupported) {
                        return;
                    }

                    LogUtil.e(TAG, "honor get token failed code:" + id + " reason:" + msg);
                }
            });

        } catch (Exception ex) {
            // Catches only exceptions thrown synchronously by the request call. Errors reported
            // later arrive through onFailure instead.
            LogUtil.e(TAG, "honor get token failed!", ex);
        }

        // Returned immediately, before the callback has delivered any token.
        return "";
    }
}
