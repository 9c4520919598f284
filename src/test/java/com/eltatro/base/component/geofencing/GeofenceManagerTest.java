/*
 * The fake back end answers only GetNearbyLocation, recording each request body by path and
 * returning up to two stations built from the asked searchLimit, plus a nextRequestMin; every
 * other path gets null. The test grants location, initialises WorkManager, starts the home, then
 * reads the unique work named GeofenceLoopCallTask and waits for the nearby request to arrive.
 */
package com.eltatro.base.component.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.eltatro.testing.AppHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** With location allowed, the home starts the geofence loop: its run asks for the nearby stations. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceManagerTest {
    /**
     * Keyed by path, so a repeated request for the same path keeps only its latest body.
     */
    private final Map<String, JSONObject> asked = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/GetNearbyLocation")) return null;
        JSONObject data = new JSONObject(body);
        asked.put(path, data);
        JSONArray stations = new JSONArray();
        // min(2, searchLimit) caps the answer: with the expected limit of 20 it builds two
        // stations, ST0 at latitude 51.5 and ST1 at 51.51, each with radius 150.
        for (int i = 0; i < Math.min(2, data.getInt("searchLimit")); i++) {
            stations.put(new JSONObject().put("locationCode", "ST" + i).put("latitude", 51.5 + i / 100.0).put("longitude", -0.12).put("radius", 150));
        }
        // The loop's request takes the whole answer as its model.
        return new JSONObject().put("locationGeographyList", stations).put("nextRequestMin", 45).toString();
    });

    private List<WorkInfo> loop() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("GeofenceLoopCallTask").get();
    }

    @Test
    public void homeStartsTheGeofenceLoop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The host leaves the app's process name blank, which would keep WorkManager's in-process scheduler off.
        WorkManager.initialize(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setDefaultProcessName(RuntimeEnvironment.getApplication().getPackageName()).build());
        AppHost.startHome(new Intent());
        // The unique work must already exist right after the home starts, before any request has
        // been answered.
        assertFalse(loop().isEmpty());
        AppHost.runUntil(() -> !asked.isEmpty(), 600);
        // iterator().next() takes whichever body was recorded; with one path answered there is
        // only one entry.
        assertEquals(20, asked.values().iterator().next().getInt("searchLimit"));
    }
}
