/*
 * Opens the developer tools screen. getInstance hands out one shared manager. startDevTools
 * launches DevToolsActivity from the given activity, or from the current one held by
 * FoundationContextHolder when none is given.
 */
package ctrip.android.devtools;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.devtools.activity.DevToolsActivity;
import ctrip.foundation.FoundationContextHolder;

public class DevToolsManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When PatchProxy reports the call as handled, its result is returned and the holder is never
     * touched. AppMethodBeat.o runs on each return path to pair with the entry call.
     */
    public static DevToolsManager getInstance() {
        AppMethodBeat.i(86717);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22089, new Class[0], DevToolsManager.class);
        if (proxy.isSupported) {
            DevToolsManager devToolsManager = (DevToolsManager) proxy.result;
            AppMethodBeat.o(86717);
            return devToolsManager;
        }
        DevToolsManager devToolsManager2 = DevToolsManagerHolder.INSTANCE;
        AppMethodBeat.o(86717);
        return devToolsManager2;
    }


    /**
     * The JVM runs this class's static initializer once, on first access from getInstance, so
     * INSTANCE is created lazily and exactly one time without locking.
     */
    public static class DevToolsManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static DevToolsManager INSTANCE;

        static {
            AppMethodBeat.i(86716);
            INSTANCE = new DevToolsManager();
            AppMethodBeat.o(86716);
        }

        private DevToolsManagerHolder() {
        }
    }

    public void startDevTools(Activity context) {
        AppMethodBeat.i(86718);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22090, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(86718);
            return;
        }
        // A null argument falls back to the activity FoundationContextHolder reports as current.
        if (context == null) {
            context = FoundationContextHolder.getCurrentActivity();
        }
        context.startActivity(new Intent(context, DevToolsActivity.class));
        AppMethodBeat.o(86718);
    }

}
