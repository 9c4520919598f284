/*
 * When a page reports it has disappeared, runs the base handling and then queues a language check
 * on the UI thread. That task takes the activity current when it runs and, for a CRN page activity
 * of either version, passes it with the event's targetPageRef to LanguageDetectManager.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.modules.NativePageModule;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class IBUNativePageModule extends NativePageModule {

    public IBUNativePageModule(ReactApplicationContext context) {
        super(context);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void pageDidDisappear(ReadableMap param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 15091, new Class[]{ReadableMap.class}).isSupported) {
            return;
        }

        super.pageDidDisappear(param);
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15093, new Class[0]).isSupported) {
                    return;
                }

                // Read inside the task rather than before posting, so this is the activity current
                // when the task runs.
                Activity ac = getCurrentActivity();
                // A null activity fails both instanceof checks, so no detection starts when none
                // is current.
                if (ac instanceof CRNBaseActivity || ac instanceof CRNBaseActivityV2) {
                    String ref = param.getString("targetPageRef");
                    LanguageDetectManager.getInstance().startDetect(ac, ref);
                }
            }
        });
    }
}
