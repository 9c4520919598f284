package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The assistant's hybrid bridge (plugin TripGenie, registered by the start's CRN task): a page asks
 * for the microphone permission state, which follows the app's grant; closing a panel without its
 * session id is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TGPluginTest {

    @Test
    public void permissionStateFollowsTheGrantAndClosePanelNeedsASession() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();

        CRNPluginManager.get().invokeCallback(page, "TripGenie", "getPermissions", new WritableNativeMap(), answers::add, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CRNPluginManager.get().invokeCallback(page, "TripGenie", "getPermissions", new WritableNativeMap(), answers::add, false);
        CRNPluginManager.get().invokeCallback(page, "TripGenie", "closePanel", new WritableNativeMap(), answers::add, false);

        assertEquals(3, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals("Undetermined", ((ReadableMap) answers.get(0)[1]).getString("recordPermission"));
        assertEquals("Granted", ((ReadableMap) answers.get(1)[1]).getString("recordPermission"));
        assertEquals(-1, ((ReadableMap) answers.get(2)[0]).getInt("status"));
    }
}
