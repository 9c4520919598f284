/*
 * Push manager built on HeytapPushManager. The constructor reads the app key and secret from the
 * manifest meta-data, strips "OPPO_" from them, initialises the SDK and builds the callback that
 * receives the registration id. registerPush calls register only when both credentials are
 * non-empty, and an onRegister with code 0 saves the id with the OP_ prefix. turnOnPush and
 * turnOffPush map to resumePush and pausePush. Most SDK calls sit in try blocks whose exceptions
 * are swallowed.
 */
package ctrip.android.pushsdkv2.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pushsdkv2.utils.StorageUtil;

import ctrip.android.pay.base.util.LogUtil2;

/**
 * OPPO手机第三方推送
 */
public class OppoPushManager extends BasePushManager {

    private static final String TAG = "OppoPushManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and handed to register. It stays null if the constructor's try
     * block fails before reaching its assignment.
     */
    private ICallBackResultService callBackResultService;
    private String appKey;
    private String appSecret;

    public OppoPushManager(final Context applicationContext) {
        try {
            ApplicationInfo appInfo = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            // replace removes every "OPPO_" occurrence, not only a leading one: "OPPO_k1" becomes
            // "k1". If the meta-data or the key is missing, the resulting NullPointerException is
            // swallowed below, and init and the callback setup are skipped.
            appKey = appInfo.metaData.getString("OPPO_APP_KEY").replace("OPPO_", "");
            appSecret = appInfo.metaData.getString("OPPO_APP_SECRET").replace("OPPO_", "");
            HeytapPushManager.init(applicationContext, true);
            callBackResultService = new ICallBackResultService() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRegister(int responseCode, String registerID) {
                    if (PatchProxy.proxy(new Object[]{new Integer(responseCode), registerID}, this, changeQuickRedirect,
                            false, 48127, new Class[]{int.class, String.class}).isSupported) {
                        return;
                    }

                    LogUtil2.logDebug(TAG, responseCode + "onRegister:" + registerID);
                    // Only response code 0 stores anything. Example: registerID "r1" is saved as
                    // "OP_r1" with prefix "OP_". Any other code is only logged.
                    if (responseCode == 0) {
                        StorageUtil.savePushToken(applicationContext, "OP_" + registerID, "OP_");
                    }
                }

                @Override
                public void onUnRegister(int responseCode) {
                }

                @Override
                public void onSetPushTime(int responseCode, String pushTime) {
                }

                @Override
                public void onGetPushStatus(int responseCode, int pushStatus) {
                }

                @Override
                public void onGetNotificationStatus(int responseCode, int notificationStatus) {
                }

                @Override
                public void onError(int errorcode, String errorMessage) {
                    if (PatchProxy.proxy(new Object[]{new Integer(errorcode), errorMessage}, this, changeQuickRedirect,
                            false, 48128, new Class[]{int.class, String.class}).isSupported) {
                        return;
                    }

                    LogUtil2.logDebug(TAG, errorcode + ">onError:" + errorMessage);

                }
            };
        } catch (Exception e) {

        }

    }

    @Override
    public void registerPush(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 48123,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        try {
            // Skips registration when either credential is empty, which also covers a constructor
            // that failed before reading them.
            if (!TextUtils.isEmpty(appSecret) && !TextUtils.isEmpty(appKey)) {
                HeytapPushManager.register(applicationContext, appKey, appSecret, callBackResultService);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void turnOnPush(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 48125,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        try {
            // Takes no context argument, so pause and resume act on the SDK's current
            // registration.
            HeytapPushManager.resumePush();
        } catch (Exception e) {

        }
    }

    @Override
    public void turnOffPush(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 48126,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        try {
            HeytapPushManager.pausePush();
        } catch (Exception e) {

        }
    }

    @Override
    public String getPushToken(Context applicationContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false,
                48124, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // The id is not returned here, and this method always yields an empty string. Unlike the
        // other SDK calls in this class, this one has no try block, so any exception it throws
        // reaches the caller.
        HeytapPushManager.getRegister();
        return "";
    }

}
