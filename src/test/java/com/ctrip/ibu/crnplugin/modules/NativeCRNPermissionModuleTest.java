/*
 * Drives the permission turbo module end to end under Robolectric. A real activity is made current
 * and a React context is resumed on it. The module is then fetched by name from CRNProvider and
 * asked first to check and then to request the camera. Both calls report into one shared answers
 * list, with each callback invocation adding its argument array, so the check lands at index 0 and
 * the request's answer at index 1. The request finishes only after the test plays the system
 * prompt's part: it grants the permission in the shadow application and feeds the result back to
 * the activity.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page checks and asks for the camera (the "Permission" turbo module, registered at start):
 * not yet granted it reads "0"; asked, the system prompt names the camera, and once the traveller
 * allows it the page reads "1".
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNPermissionModuleTest {

    @Test
    public void pageAsksForTheCameraAndSeesItGranted() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        // Resuming the host gives the React context this activity as its current activity before
        // the module is built on it.
        reactContext.onHostResume(page);
        NativeCRNPermissionModule module = (NativeCRNPermissionModule) CRNProvider.getCRNTurboModule("Permission").getModule(reactContext);
        WritableNativeMap options = new WritableNativeMap();
        WritableNativeArray functions = new WritableNativeArray();
        functions.pushString("camera");
        options.putArray("functions", functions);
        List<Object[]> answers = new ArrayList<>();

        // Each answer is the callback's argument array: element 0 is a status map and element 1
        // maps each asked function name to "0" or "1".
        module.checkPermissions(options, answers::add);
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals("0", ((ReadableMap) answers.get(0)[1]).getString("camera"));

        module.requestPermissions(options, answers::add);
        // Draining the main looper lets any posted work behind the request run before the last
        // prompt is read from the shadow activity.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest prompt = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, prompt.requestedPermissions);
        // The grant goes into the shadow application before the result is delivered, so any
        // re-check done on the result also finds the camera held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        // The request adds exactly one answer beyond the check's.
        assertEquals(2, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(1)[0]).getInt("status"));
        assertEquals("1", ((ReadableMap) answers.get(1)[1]).getString("camera"));
    }
}
