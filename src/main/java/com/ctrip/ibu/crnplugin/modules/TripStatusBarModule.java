/*
 * Keeps React Native's StatusBarModule behaviour but sends its compat colour setting to the app's
 * CtripStatusBarUtil.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.statusbar.StatusBarModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;

public class TripStatusBarModule extends StatusBarModule {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TripStatusBarModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void setStatusBarColorCompat35(Activity currActivity, int color) {
        if (PatchProxy.proxy(new Object[]{currActivity, new Integer(color)}, this, changeQuickRedirect, false, 1258, new Class[]{Activity.class, int.class}).isSupported) {
            return;
        }
        // Activity and colour pass through unchanged, and the base class implementation of this
        // method is not called.
        CtripStatusBarUtil.setStatusBarColorCompat(currActivity, color);
    }
}
