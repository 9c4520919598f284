// Stand-in for Google Play services location (play-services-location: served, but a client of the Play
// services app, which no host here has).
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
