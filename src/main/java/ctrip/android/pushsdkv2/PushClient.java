/*
 * Singleton entry point that picks one vendor push manager at init and forwards open and close
 * requests to it. init must run first: it stores the context, asks PushManagerFactory for a
 * manager, registers with that manager if one is returned, and then marks the client as
 * initialised. openPush and closePush do nothing until init has run and a manager exists.
 */
package ctrip.android.pushsdkv2;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.pushsdk.PushSDKConfig;
import ctrip.android.pushsdkv2.manager.BasePushManager;
import ctrip.android.pushsdkv2.manager.PushManagerFactory;

/**
 * 推送SDKManager
 */
public class PushClient {

    public static final String PUSH_PARAM_KEY = "push_payload_key";

    /**
     * HW_, HN_ and OP_ match the prefixes that HWPushManager, HonorPushManager and OppoPushManager
     * prepend to the tokens they save.
     */
    public static final String VI_PREFIX = "VI_";
    public static final String OP_PREFIX = "OP_";
    public static final String HW_PREFIX = "HW_";
    public static final String HONOR_PREFIX = "HN_";
    public static final String GL_PREFIX = "GL_";
    public static final String XM_PREFIX = "XM_";
    public static final String MZ_PREFIX = "MZ_";
    public static final String BRAND_TYPE = "Brand";
    public static final String GOOGLE_TYPE = "Google";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly. The private constructor keeps this the only instance.
     */
    public static PushClient Instance = new PushClient();
    private boolean isInit = false;
    private boolean isSupportDevice = false;

    private BasePushManager pushManager;
    private Context _context;

    private PushClient() {
    }

    public void closePush(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 48115,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        if (isInit && isSupportDevice) {
            pushManager.turnOffPush(applicationContext);
        }
    }

    /**
     * 初始化推送
     */
    public void init(PushSDKConfig pushSDKConfig) {
        if (PatchProxy.proxy(new Object[]{pushSDKConfig}, this, changeQuickRedirect, false, 48113,
                new Class[]{PushSDKConfig.class}).isSupported) {
            return;
        }

        if (pushSDKConfig == null) {
            // A null config throws at once and leaves isInit false.
            throw new NullPointerException("config == null");
        } else {
            _context = pushSDKConfig.context;
            pushManager = PushManagerFactory.createPushManager(pushSDKConfig);
            // A null manager means no vendor branch in the factory matched. isSupportDevice then
            // stays false, and openPush and closePush become no-ops.
            isSupportDevice = pushManager != null;
            if (isSupportDevice) {
                pushManager.registerPush(_context);
            }
            // Set even when the device is unsupported. Nothing guards against a repeat call, so
            // calling init again builds and registers a fresh manager.
            isInit = true;
        }
    }

    public void openPush(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 48114,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        if (isInit && isSupportDevice) {
            pushManager.turnOnPush(applicationContext);
        }
    }
}
