/*
 * Calls the APPCommon plugin through CRNPluginManager on a plain activity and checks its answers
 * and their side effects on the clipboard and the window flags. call() gathers every callback
 * invocation, waits for the first, insists there was exactly one with status 0 in its first
 * argument, and returns the whole argument array so tests read the payload at index 1.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.WindowManager;

import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A hybrid page's app and device bridge (plugin APPCommon): it reads the app's ids and sign-in, copies
 * the ids for support to the clipboard, and keeps the screen on while a ticket is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNAPPCommonPluginTest {
    /**
     * A fresh page per test, as JUnit makes a new test object for each test method.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    private Object[] call(String method, WritableNativeMap params) throws InterruptedException {
        // CopyOnWriteArrayList lets the callback add while waitUntil reads the list.
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "APPCommon", method, params, answers::add, false);
        AppHost.waitUntil(() -> !answers.isEmpty());
        assertEquals(method, 1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        return answers.get(0);
    }

    @Test
    public void appIdsAreReadAndCopiedAndScreenKeptOn() throws Exception {
        SharePreUtils.newInstance().setAuth("auth-9");
        ReadableMap info = (ReadableMap) call("getAppInfo", new WritableNativeMap())[1];
        assertEquals("auth-9", info.getString("Auth"));
        assertFalse(info.getString("ClientID").isEmpty());

        call("copyIdsToClipboard", new WritableNativeMap());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is DeviceID and ClientID from getAppInfo, joined by four spaces.
        assertEquals(info.getString("DeviceID") + "    " + info.getString("ClientID"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        WritableNativeMap lock = new WritableNativeMap();
        // The setting is passed as the string "true", not as a boolean.
        lock.putString("disableAutoLock", "true");
        assertEquals("ok", call("disableAutoLock", lock)[1]);
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Reusing the map with "false" must clear FLAG_KEEP_SCREEN_ON again.
        lock.putString("disableAutoLock", "false");
        call("disableAutoLock", lock);
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
