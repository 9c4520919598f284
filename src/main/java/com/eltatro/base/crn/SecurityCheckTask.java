/*
 * Runnable posted by CRNSecurityPlugin.slideVerify. It starts a slider check on the given Activity
 * for a business site and gives the job of answering to a SecurityCheckListener built from itself.
 */
package com.eltatro.base.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.SecurityCheckHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.StringUtils;

/**
 * description：滑动验证任务
 */
public class SecurityCheckTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CRNSecurityPlugin plugin;
    final ReadableMap map;
    final Activity activity;
    final Callback callback;
    final String actionName;

    SecurityCheckTask(CRNSecurityPlugin plugin, ReadableMap map, Activity activity, Callback callback, String actionName) {
        this.plugin = plugin;
        this.map = map;
        this.activity = activity;
        this.callback = callback;
        this.actionName = actionName;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2402);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21352, new Class[0]).isSupported) {
            AppMethodBeat.o(2402);
            return;
        }
        String site = map.getString("businessSite");
        // An empty businessSite falls back to a fixed default site string, so a check still starts
        // when the caller sends none.
        if (StringUtils.isEmpty(site)) {
            site = "trainpal_change_passwd_m_pic";
        }
        // Passing this task lets the listener reach callback and actionName after run() has
        // returned.
        SecurityCheckHelper.INSTANCE.startSecurityCheck(activity, site, new SecurityCheckListener(this, site));
        AppMethodBeat.o(2402);
    }

}
