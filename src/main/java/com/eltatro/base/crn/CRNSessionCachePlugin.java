/*
 * Registers a bridge plugin named "SessionCache" that exposes no plugin methods, only its name.
 */
package com.eltatro.base.crn;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.reactnative.plugins.CRNPlugin;

public class CRNSessionCachePlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        return "SessionCache";
    }
}
