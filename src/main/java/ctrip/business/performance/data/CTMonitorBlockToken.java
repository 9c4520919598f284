/*
 * Hands out a shared random UUID string that stays the same for calls within 1000 ms of its
 * creation. getActiveToken creates or reuses a single static instance under the class lock. The
 * age is measured from creation, and reuse does not extend it. For example, a token created at 0
 * ms is returned again at 600 ms, but at 1200 ms a new one replaces it. clear drops the instance
 * only after it has been returned a second time.
 */
package ctrip.business.performance.data;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.UUID;

public class CTMonitorBlockToken {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, and written only inside the synchronized methods, so every read and replacement
     * goes through the class lock.
     */
    private static volatile CTMonitorBlockToken sInstance;

    /**
     * True until getActiveToken reuses the instance. clear keeps a token that has been handed out
     * only once.
     */
    public boolean isNew;
    /**
     * elapsedRealtime millis at creation, which is monotonic, so wall-clock changes do not affect
     * the 1000 ms window.
     */
    public long time;
    public String value;

    public static synchronized void clear() {
        if (sInstance == null) {
            return;
        }
        if (!sInstance.isNew) {
            sInstance = null;
        }
    }

    public static synchronized String getActiveToken() {
        AppMethodBeat.i(101364);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35669, new Class[0], String.class);
        if (!proxyResult.isSupported) {
            if (sInstance == null) {
                sInstance = newToken();
            } else {
                if (sInstance.isActive()) {
                    sInstance.isNew = false;
                } else {
                    sInstance = newToken();
                }
            }
            String str = sInstance.value;
            AppMethodBeat.o(101364);
            return str;
        }
        AppMethodBeat.o(101364);
        return (String) proxyResult.result;
    }

    private boolean isActive() {
        AppMethodBeat.i(101363);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35668, new Class[0], Boolean.TYPE);
        if (!proxyResult.isSupported) {
            boolean z = SystemClock.elapsedRealtime() - this.time < 1000;
            AppMethodBeat.o(101363);
            return z;
        }
        AppMethodBeat.o(101363);
        return (Boolean) proxyResult.result;
    }

    private static CTMonitorBlockToken newToken() {
        AppMethodBeat.i(101365);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35670, new Class[0], CTMonitorBlockToken.class);
        if (proxyResult.isSupported) {
            CTMonitorBlockToken cTMonitorBlockToken = (CTMonitorBlockToken) proxyResult.result;
            AppMethodBeat.o(101365);
            return cTMonitorBlockToken;
        }
        CTMonitorBlockToken token = new CTMonitorBlockToken();
        token.isNew = true;
        token.value = UUID.randomUUID().toString();
        token.time = SystemClock.elapsedRealtime();
        AppMethodBeat.o(101365);
        return token;
    }
}
