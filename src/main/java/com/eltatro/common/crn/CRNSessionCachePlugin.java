/*
 * Registers a bridge plugin named SessionCache that declares no callable methods.
 */
package com.eltatro.common.crn;

import ctrip.android.reactnative.plugins.CRNPlugin;

public class CRNSessionCachePlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        return "SessionCache";
    }
}
