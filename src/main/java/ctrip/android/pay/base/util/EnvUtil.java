/*
 * Reports the environment by delegating to PayConfig.INSTANCE.isTestEnv(), with isProdEnv as its
 * exact negation, so one flag decides both answers. Either method can still be overridden on its
 * own by a PatchProxy patch.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.context.PayConfig;

public class EnvUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isProdEnv() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45333, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any environment that is not the test environment counts as production.
        return !PayConfig.INSTANCE.isTestEnv();
    }

    public static boolean isTestEnv() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45332, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return PayConfig.INSTANCE.isTestEnv();
    }
}
