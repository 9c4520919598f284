/*
 * Replaces the status-bar colour step of React Native's StatusBarModule with
 * CtripStatusBarUtil.setStatusBarColorCompat and inherits the rest of that module's behaviour,
 * including its name.
 */
package com.eltatro.base.crn.module;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.statusbar.StatusBarModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;

public class NativeStatusBarModule extends StatusBarModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeStatusBarModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void setStatusBarColorCompat35(Activity activity, int color) {
        AppMethodBeat.i(2720);
        // A supported PatchProxy result skips the colour change entirely, and the AppMethodBeat.o
        // before the return keeps the i/o pair matched.
        if(PatchProxy.proxy(new Object[]{activity,color}, this, changeQuickRedirect, false, 21673, new Class[]{Activity.class,int.class}).isSupported){
            AppMethodBeat.o(2720);
            return;
        }
        CtripStatusBarUtil.setStatusBarColorCompat(activity, color);
        AppMethodBeat.o(2720);
    }
}
