/*
 * Exposes a React Native plugin named IBUCheckVersion. Its show method maps the JS parameters onto
 * an UpgradeInfo object and hands that to CheckVersion.show with the calling activity; it never
 * invokes the callback.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.baseview.widget.upgrade.CheckVersion;
import com.ctrip.ibu.framework.baseview.widget.upgrade.UpgradeDialogFragment;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;

public class IBUCRNCheckVersionPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUCheckVersion";
    }

    @CRNPluginMethod("show")
    public void show(Activity activity, String function, ReadableMap params, Callback callback) {
        // Each key in params fills the matching UpgradeInfo field through ReactNativeJson's
        // conversion.
        final UpgradeDialogFragment.UpgradeInfo upgradeInfo = ReactNativeJson.convertToPOJO(
                params, UpgradeDialogFragment.UpgradeInfo.class);
        CheckVersion.show(activity, upgradeInfo);
    }
}
