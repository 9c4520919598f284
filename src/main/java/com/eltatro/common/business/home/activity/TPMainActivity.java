/*
 * Hosts the main v2 layout and runs app start-up work in two phases. onCreate synchronously runs
 * AppInitializer's core and then secondary initialisation on the main thread before setting the
 * layout. Every window focus change then runs AppInitializer's idle tasks and TPTailTaskRunner.
 * The page id resolves to null, and the UI-watch and accessibility hooks delegate to helpers.
 */
package com.eltatro.common.business.home.activity;

import android.content.Context;
import android.os.Bundle;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.common.activity.AbsActivity;
import com.eltatro.base.init.launch.TPTailTaskRunner;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import accessibility.AccessibilityContextHelper;

import org.jetbrains.annotations.Nullable;

import startup.AppInitializer;

public final class TPMainActivity extends AbsActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public Void getPageIdValue() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        AppMethodBeat.i(8241);
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28929, new Class[]{Bundle.class}).isSupported) {
            AppMethodBeat.o(8241);
            return;
        }
        super.onCreate(bundle);
        // Core init runs before secondary init, and both finish before setContentView is called.
        AppInitializer appInitializer = AppInitializer.INSTANCE;
        appInitializer.initCore();
        appInitializer.initSecondary();
        setContentView(R.layout.activity_main_v2);
        // The posted runnable does nothing beyond its own trace bracket, so this delay changes no
        // state.
        ThreadUtils.postDelayed(NoOpRunnable.INSTANCE, 500L);
        AppMethodBeat.o(8241);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AppMethodBeat.i(8242);
        // hasFocus goes to the proxy as a Byte, 1 for true and 0 for false, while the declared
        // parameter type is Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28930, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(8242);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // These run on every focus change, whether hasFocus is true or false, not only on the
        // first one.
        AppInitializer.INSTANCE.runIdleTasks();
        TPTailTaskRunner.INSTANCE.run();
        AppMethodBeat.o(8242);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    @Override
    public String getPageId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28931, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // getPageIdValue always returns null, and the cast through Object keeps it null, so the
        // page id is null unless the proxy supplies one.
        return (String) (Object) getPageIdValue();
    }
}
