/*
 * Checks that the Location turbo module answers locate with the device's fix. The test initialises
 * the location settings, grants both location permissions, and enables location and the GPS
 * provider on the shadow manager. It then calls locate with a biz type and locateLevel 2,
 * simulates a GPS fix, and waits for the callback. It expects status 0 and a coordinate map that
 * matches the fix.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import app.bridge.LocationConfigManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.testing.AppHost;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A hybrid page asks the "Location" turbo module (registered at start) where the traveller is: the device's fix comes back. */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNLocationModuleTest {

    @Test
    public void locateAnswersTheDeviceFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the home's tail task (TailTask) sets up before a hybrid page opens: the location settings.
        LocationConfigManager.INSTANCE.init();
        // Both fine and coarse permissions are granted, so a check for either one passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // Location is enabled as a whole and for the GPS provider, the provider the simulated fix
        // comes from.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNLocationModule module = (NativeCRNLocationModule) CRNProvider.getCRNTurboModule("Location").getModule(reactContext);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("bizType", "Trainpal_hybrid");
        params.putInt("locateLevel", 2);
        List<Object[]> answers = new ArrayList<>();
        // locate is called before the fix is simulated, so the fix reaches whatever listener
        // locate registered.
        module.locate(params, args -> answers.add(args));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8443);
        fix.setLongitude(2.3744);
        fix.setAccuracy(10f);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        // Polls until the callback has delivered an answer.
        AppHost.runUntil(() -> !answers.isEmpty(), 100);

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap coordinate = ((ReadableMap) answers.get(0)[1]).getMap("coordinate");
        // Compared within 1e-6 to allow for the double conversion through the bridge map.
        assertEquals(2.3744, coordinate.getDouble("longitude"), 1e-6);
        assertEquals(48.8443, coordinate.getDouble("latitude"), 1e-6);
    }
}
