/*
 * Push manager that wraps the vivo library's PushClient, which shares its simple name with this
 * SDK's own PushClient. The constructor initialises the vendor client. registerPush turns push on
 * with a listener whose callback does nothing, and getPushToken returns the registration id
 * straight from the vendor client. turnOnPush and turnOffPush have empty bodies.
 */
package ctrip.android.pushsdkv2.manager;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * vivo手机第三方推送
 */
public class ViVoPushManager extends BasePushManager {

    private static final String TAG = "ViVoPushManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViVoPushManager(Context applicationContext) {
        try {
            // Catches Throwable, including errors raised when a vendor class cannot be loaded, so
            // a failed initialisation does not stop construction.
            PushClient.getInstance(applicationContext).initialize();
        } catch (Throwable e) {
            //ignore
        }

    }

    @Override
    public void registerPush(Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 48130,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        try {
            // Registration is done by turning push on. The state code passed to onStateChanged is
            // not examined.
            PushClient.getInstance(applicationContext).turnOnPush(new IPushActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStateChanged(int state) {
                    if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 48132,
                            new Class[]{int.class}).isSupported) {
                        return;
                    }

                }
            });
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public void turnOnPush(Context applicationContext) {

    }

    @Override
    public void turnOffPush(Context applicationContext) {

    }

    @Override
    public String getPushToken(Context applicationContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false,
                48131, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // Unlike the constructor and registerPush, this call has no try block. It returns whatever
        // id the vendor client holds, with no prefix added.
        return PushClient.getInstance(applicationContext).getRegId();
    }

}
