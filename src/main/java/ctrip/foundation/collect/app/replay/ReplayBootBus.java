/*
 * Bus endpoint that starts a replay. A synchronous data call with the start-replay action has
 * ReplayInitUtils fetch mock data and replay it. Every other action, and all URL or asynchronous
 * calls, do nothing and return null.
 */
package ctrip.foundation.collect.app.replay;

import android.content.Context;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bus.BusObject;

@Keep
public class ReplayBootBus extends BusObject {
    /**
     * The only action doDataJob reacts to; it is matched with equals, so spelling and case must
     * agree exactly.
     */
    private static final String START_REPLAY = "abt/startReplay";
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReplayBootBus(String tag) {
        super(tag);
    }

    @Override // ctrip.android.bus.BusObject
    public Object doDataJob(Context context, String action, Object... args) {
        AppMethodBeat.i(100975);
        // If a Robust patch covers this method, its result is returned and the replay code below
        // is skipped; the trace markers are closed on both paths.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, action, args}, this, changeQuickRedirect, false, 37943, new Class[]{Context.class, String.class, Object[].class}, Object.class);
        if (proxyResult.isSupported) {
            Object obj = proxyResult.result;
            AppMethodBeat.o(100975);
            return obj;
        }
        action.hashCode();
        if (action.equals(START_REPLAY)) {
            ReplayInitUtils.fetchMockDataAndReplay(context);
        }
        AppMethodBeat.o(100975);
        return null;
    }

    @Override // ctrip.android.bus.BusObject
    public void doAsyncDataJob(Context context, String action, BusObject.AsyncCallResultListener asyncCallResultListener, Object... args) {
    }

    @Override // ctrip.android.bus.BusObject
    public void doAsyncURLJob(Context context, String url, BusObject.AsyncCallResultListener asyncCallResultListener) {
    }

    @Override // ctrip.android.bus.BusObject
    public Object doURLJob(Context context, String url) {
        return null;
    }
}
