/*
 * Hooks the lifecycle of CRN activities to fill the UI watch entry, record launch time and forward
 * activity results. On resume it schedules a clipboard check, then, if the UI watch has an entry
 * for the activity, sets the page URL, any non-negative pre-render delays and, for non-online
 * pages, the sandbox product name. Focus gain records boot time while the v2 flag is unset, and
 * activity results go on to ActivityResultDispatcher after the superclass has seen them.
 */
package app.activityresult;

import android.content.Intent;

import app.common.ServerEnvConfig;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.application.PalApplication;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.AppBootUtil;
import ctrip.android.pkg.PackageFilePath;
import ctrip.android.reactnative.CRNActivityShadow;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.foundation.util.CtripURLUtil;

import app.util2.ClipboardWatcher;

public class CRNUIWatchShadow extends CRNActivityShadow {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onResume(CtripBaseActivity activity) {
        AppMethodBeat.i(2625);
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 21571, new Class[]{CtripBaseActivity.class}).isSupported) {
            AppMethodBeat.o(2625);
            return;
        }
        super.onResume(activity);
        // Scheduled before the watch-entry lookup, so the clipboard check runs for every resumed
        // activity, even one the UI watch does not track.
        ClipboardWatcher.scheduleClipboardCheck(activity);
        WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
        if (watchEntry == null) {
            AppMethodBeat.o(2625);
            return;
        }
        // Stays null for activities of neither CRN type, which yields the NULL-CRNURL placeholder
        // below.
        CRNURL crnurl = null;
        if (activity instanceof CRNBaseActivity) {
            CRNBaseActivity crnbaseActivity = (CRNBaseActivity) activity;
            crnurl = crnbaseActivity.getCRNURL();
            long delayMS = crnbaseActivity.getPreRenderDelayMS();
            // Negative delays are never written to the entry.
            if (delayMS >= 0) {
                watchEntry.setPreRenderDelayMs(delayMS);
            }
            if (crnbaseActivity.getRealPreRenderDelayMS() >= 0) {
                watchEntry.setRealPreRenderDelayMs(crnbaseActivity.getRealPreRenderDelayMS());
            }
        } else if (activity instanceof CRNBaseActivityV2) {
            CRNBaseActivityV2 crnbaseActivity2 = (CRNBaseActivityV2) activity;
            crnurl = crnbaseActivity2.getCRNURL();
            long delayMS2 = crnbaseActivity2.getPreRenderDelayMS();
            if (delayMS2 >= 0) {
                watchEntry.setPreRenderDelayMs(delayMS2);
            }
            if (crnbaseActivity2.getRealPreRenderDelayMS() >= 0) {
                watchEntry.setRealPreRenderDelayMs(crnbaseActivity2.getRealPreRenderDelayMS());
            }
        }
        // Even the placeholder goes through wrapLogString, so an existing entry always gets a URL.
        String url = CtripURLUtil.wrapLogString(crnurl == null ? "NULL-CRNURL" : crnurl.getUrl());
        watchEntry.setUrl(url);
        // Only URLs that isOnlineHTTPURL rejects get a product name, taken from the sandbox
        // matching the page URL.
        if (!CtripURLUtil.isOnlineHTTPURL(url)) {
            watchEntry.setProductName(PackageFilePath.getSandboxNameByPageURL(url));
        }
        AppMethodBeat.o(2625);
    }

    @Override
    public void onWindowFocusChanged(CtripBaseActivity activity, boolean hasFocus) {
        AppMethodBeat.i(2626);
        if (PatchProxy.proxy(new Object[]{activity, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21572, new Class[]{CtripBaseActivity.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(2626);
            return;
        }
        // Records only when focus is gained and AppBootUtil.v2_record is false; losing focus never
        // records.
        if (!AppBootUtil.v2_record && hasFocus) {
            // Measured from the application's birth time before the superclass handler runs, e.g.
            // birth at 1000 ms and focus at 3500 ms gives 2500 ms.
            long launchDurationLocal = System.currentTimeMillis() - PalApplication.getInstance().APP_BIRTH_TIME;
            // Outside the release server environment the duration is computed but dropped.
            if (ServerEnvConfig.isRelease()) {
                AppBootUtil.recordBootTimeV2(AppBootUtil.FromType.HOME, launchDurationLocal, AppBootUtil.isNewInstall());
            }
        }
        super.onWindowFocusChanged(activity, hasFocus);
        AppMethodBeat.o(2626);
    }

    @Override
    public void onActivityResult(CtripBaseActivity activity, int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(2627);
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 21573, new Class[]{CtripBaseActivity.class, Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            AppMethodBeat.o(2627);
            return;
        }
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Passed on after the superclass handler, to listeners registered with the dispatcher.
        ActivityResultDispatcher.dispatchActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(2627);
    }
}
