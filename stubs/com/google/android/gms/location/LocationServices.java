// Stand-in for Google Play services location (play-services-location, not served here).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }

    public static GeofencingClient getGeofencingClient(Activity activity) {
        return new GeofencingClient();
    }
}
