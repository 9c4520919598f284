/*
 * Receives the outcome of a slider check started by SecurityCheckTask and turns it into the React
 * Native answer. Each of the three outcomes sends the success map with a boolean "result", using
 * the task's callback and actionName, then logs the outcome for the site. Cancel and fail both
 * send false, so the caller cannot tell them apart; only the log call differs, and the fail code
 * is not passed on.
 */
package com.eltatro.base.crn;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.SecurityCheckHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.view.slideviewlib.SecurityCheckManager;

/**
 * description：滑块验证回调监听类
 */
public class SecurityCheckListener implements SecurityCheckManager.SecurityCheckCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only for its callback and actionName fields, which is why those fields are
     * package-visible in SecurityCheckTask.
     */
    final SecurityCheckTask task;

    /**
     * The site the check was actually started with, after SecurityCheckTask applies its default,
     * so the logs name the same site.
     */
    final String site;

    SecurityCheckListener(SecurityCheckTask task, String site) {
        this.task = task;
        this.site = site;
    }

    @Override
    public void onSecurityCheckCancel() {
        AppMethodBeat.i(2401);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21355, new Class[0]).isSupported) {
            AppMethodBeat.o(2401);
            return;
        }
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("result", false);
        CRNPluginManager.gotoCallback(
                task.callback,
                CRNPluginManager.buildSuccessMap(task.actionName),
                writableMap);
        SecurityCheckHelper.logAccountCancel(site);
        AppMethodBeat.o(2401);
    }

    @Override
    public void onSecurityCheckFail(int errorCode) {
        AppMethodBeat.i(2400);
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 21354,
                new Class[]{int.class}).isSupported) {
            AppMethodBeat.o(2400);
            return;
        }
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("result", false);
        CRNPluginManager.gotoCallback(
                task.callback,
                CRNPluginManager.buildSuccessMap(task.actionName),
                writableMap);
        SecurityCheckHelper.logAccountFail(site);
        AppMethodBeat.o(2400);
    }

    @Override
    public void onSecurityCheckSuccess(@NonNull String checkCodeMac, @NonNull String checkRandom, @NonNull String checkSecurityCode) {
        AppMethodBeat.i(2399);
        if (PatchProxy.proxy(new Object[]{checkCodeMac, checkRandom, checkSecurityCode}, this, changeQuickRedirect, false, 21353,
                new Class[]{String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(2399);
            return;
        }
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putBoolean("result", true);
        // Only success sends true; the three codes passed in are not forwarded to the caller.
        CRNPluginManager.gotoCallback(
                task.callback,
                CRNPluginManager.buildSuccessMap(task.actionName),
                writableMap);
        SecurityCheckHelper.logAccountSuccess(site);
        AppMethodBeat.o(2399);
    }

}
