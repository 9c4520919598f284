/*
 * Links CRN page activities to UI-watch monitoring and to boot-time recording. On resume it runs
 * the parent's handling, then looks up the activity's watch entry. For either of the two CRN base
 * activity types, it copies the page URL and both pre-render delays into that entry, and the URL
 * also sets a product name when it is not an online HTTP URL. On gaining window focus it records a
 * boot time while AppBootUtil.v2_record is false, then delegates to the parent. Each method lets
 * PatchProxy take the call first and wraps its body in AppMethodBeat.i/o.
 */
package com.eltatro.base.crn.manager;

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

public class TPCRNActivityShadow extends CRNActivityShadow {
    /**
     * Static hook passed to PatchProxy.proxy in both methods; the class keeps no other state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onResume(CtripBaseActivity target) {
        // Every return path below calls AppMethodBeat.o with the same number as this i call, so a
        // new early return must do the same to keep the trace balanced.
        AppMethodBeat.i(65751);
        // When the proxy result is supported, that result replaces the whole method: neither the
        // parent's onResume nor any watch-entry update runs.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 4886, new Class[]{CtripBaseActivity.class}, void.class).isSupported) {
            AppMethodBeat.o(65751);
            return;
        }
        super.onResume(target);
        WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(target);
        // The check comes after super.onResume, so the parent still runs for activities that have
        // no watch entry.
        if (watchEntry == null) {
            AppMethodBeat.o(65751);
            return;
        }
        CRNURL URL = null;
        // The two base types are handled in separate branches with identical reads; an activity of
        // neither type leaves URL null and records no delays.
        if (target instanceof CRNBaseActivity) {
            CRNBaseActivity baseActivity = (CRNBaseActivity) target;
            URL = baseActivity.getCRNURL();
            long preRenderDelayMS = baseActivity.getPreRenderDelayMS();
            // A negative delay is skipped, leaving the entry's existing value; zero is stored as a
            // real delay.
            if (preRenderDelayMS >= 0) {
                watchEntry.setPreRenderDelayMs(preRenderDelayMS);
            }
            long realPreRenderDelayMS = baseActivity.getRealPreRenderDelayMS();
            if (realPreRenderDelayMS >= 0) {
                watchEntry.setRealPreRenderDelayMs(realPreRenderDelayMS);
            }
        } else if (target instanceof CRNBaseActivityV2) {
            CRNBaseActivityV2 baseActivity = (CRNBaseActivityV2) target;
            URL = baseActivity.getCRNURL();
            long preRenderDelayMS = baseActivity.getPreRenderDelayMS();
            if (preRenderDelayMS >= 0) {
                watchEntry.setPreRenderDelayMs(preRenderDelayMS);
            }
            long realPreRenderDelayMS = baseActivity.getRealPreRenderDelayMS();
            if (realPreRenderDelayMS >= 0) {
                watchEntry.setRealPreRenderDelayMs(realPreRenderDelayMS);
            }
        }
        // A null CRNURL becomes the marker "NULL-CRNURL", and the value passed through
        // wrapLogString is both stored and used for the online-URL test.
        String sUrl = URL == null ? "NULL-CRNURL" : URL.getUrl();
        sUrl = CtripURLUtil.wrapLogString(sUrl);
        watchEntry.setUrl(sUrl);
        // Only URLs that are not online HTTP get a product name, taken from the sandbox name for
        // that page URL.
        if (!CtripURLUtil.isOnlineHTTPURL(sUrl)) {
            watchEntry.setProductName(PackageFilePath.getSandboxNameByPageURL(sUrl));
        }
        AppMethodBeat.o(65751);
    }

    @Override
    public void onWindowFocusChanged(CtripBaseActivity target, boolean hasFocus) {
        AppMethodBeat.i(65752);
        // The boolean goes into the proxy argument array boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{target, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4887, new Class[]{CtripBaseActivity.class, boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(65752);
            return;
        }
        // Boot time is the milliseconds from APP_BIRTH_TIME to now: birth at 1000 and now at 4500
        // records 3500 as a HOME start, with the new-install flag. Losing focus never records.
        if (!AppBootUtil.v2_record && hasFocus) {
            final long bootTime = System.currentTimeMillis() - PalApplication.getInstance().APP_BIRTH_TIME;
            boolean isNewInstall = AppBootUtil.isNewInstall();
            AppBootUtil.recordBootTimeV2(AppBootUtil.FromType.HOME, bootTime, isNewInstall);
        }
        // The parent runs whenever the proxy does not take the call, whether or not a boot time
        // was recorded.
        super.onWindowFocusChanged(target, hasFocus);
        AppMethodBeat.o(65752);
    }

}
