/*
 * Runs the held wrapper and logs any Exception it throws rather than letting it escape; the
 * PatchProxy check can skip the body entirely when it reports the call as supported.
 */
package ctrip.android.httpv2.control;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.LogUtil;

public class CTNetworkControlExecutor$5 implements Runnable {
    CTNetworkControlWrapper wrapper;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    
    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36620, new Class[0]).isSupported) {
            return;
        }
        try {
            wrapper.run();
        } catch (Exception e) {
            LogUtil.e("CTNetworkControlExecutor", "run: ", e);
        }
    }
}
