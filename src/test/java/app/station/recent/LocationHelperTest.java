package app.station.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.bridge.LocationConfigManager;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.cfg.SharkConfiguration;
import ctrip.foundation.FoundationAppConfig;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** After the app's location setup, the station screens' "nearby" request: no fix without permission; with it, the device's fix arrives as longitude, latitude. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void nearbyRequestGetsDeviceFixOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        FoundationContextHolder.setApplication(app);
        // What the start's FoundationTask sets up before the location setup reads app info.
        FoundationFacade.initialize(app, "5086", app.getPackageName(), "1.0", "1", "36", "Ctrip", "5086",
                new FoundationAppConfig() {
                    @Override public String getAppKey() { return ""; }
                    @Override public String getAppSecret() { return ""; }
                    @Override public String getBuildType() { return "release"; }
                    @Override public String getServerHost() { return "localhost"; }
                });
        Shark.init(app, new SharkConfiguration.Builder("9.1.0", "5086").build());
        LocationConfigManager.INSTANCE.init();
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5308);
        fix.setLongitude(-0.1238);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        // The entry play-services-basement's manifest adds (missing from the app manifest): without it the
        // Google check throws and no system fallback runs. No Play services are installed, so the system fix is used.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        List<String> results = new ArrayList<>();
        LocationHelper.LocationCallback2 callback = new LocationHelper.LocationCallback2() {
            @Override
            public void onLocationFound(double longitude, double latitude) {
                results.add(longitude + "," + latitude);
            }

            @Override
            public void onLocationUnavailable() {
                results.add("unavailable");
            }
        };

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationHelper.INSTANCE.requestLocation(app, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unavailable", results.get(0));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationHelper.INSTANCE.requestLocation(app, callback);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.toString(), results.size() >= 2);
        assertEquals("-0.1238,51.5308", results.get(1));
    }
}
