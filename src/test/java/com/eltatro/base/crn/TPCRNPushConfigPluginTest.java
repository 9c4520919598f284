/*
 * Sends notification switches from a page through the PushConfig plugin, reads them back from
 * LocalStoreUtils, and asks the plugin whether the app may post notifications. Both calls share
 * one answer list, so the count checks which call answered.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.base.util.util.LocalStoreUtils;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page's notification settings (plugin PushConfig): the switches it sets are the ones the
 * app's notification settings read, and it asks whether the app may post notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class TPCRNPushConfigPluginTest {

    @Test
    public void pageSwitchesReachAppSettingsAndPermissionIsAnswered() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap toggles = new WritableNativeMap();
        // promotionsSwitch is read back through getDiscountPushConfig and tipsSwitch through
        // getTipsPushConfig.
        toggles.putBoolean("promotionsSwitch", false);
        toggles.putBoolean("tipsSwitch", true);
        CRNPluginManager.get().invokeCallback(page, "PushConfig", "updatePushConfig", toggles, answers::add, false);

        // Read straight after the call, so the update has to be stored before invokeCallback
        // returns.
        assertFalse(LocalStoreUtils.getDiscountPushConfig());
        assertTrue(LocalStoreUtils.getTipsPushConfig());

        CRNPluginManager.get().invokeCallback(page, "PushConfig", "getPushSetting", new WritableNativeMap(), answers::add, false);
        assertEquals("update answers nothing, the setting once", 1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // The permission answer's payload is a bare Boolean, not a map.
        assertEquals(Boolean.TRUE, answers.get(0)[1]);
    }
}
