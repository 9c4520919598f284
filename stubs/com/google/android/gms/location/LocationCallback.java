// Stand-in for Google Play services location (play-services-location: served, but a client of the Play
// services app, which no host here has).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
