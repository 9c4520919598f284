// Stand-in for Google Play services location (play-services-location: served, but a client of the Play
// services app, which no host here has): no location service sends geofence intents here, so an intent
// carries no event.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.List;

public class GeofencingEvent {
    private GeofencingEvent() {
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return null;
    }

    public boolean hasError() {
        return true;
    }

    public int getGeofenceTransition() {
        return -1;
    }

    public List<Geofence> getTriggeringGeofences() {
        return null;
    }
}
