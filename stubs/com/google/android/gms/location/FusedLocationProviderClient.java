// Stand-in for Google Play services location (play-services-location: served, but a client of the Play
// services app, which no host here has). Fixes come from the device's android.location.LocationManager
// (which Robolectric's shadow can feed): its newest last known location.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FusedLocationProviderClient {
    private final Context context;
    private final Set<LocationCallback> active = new HashSet<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private Location lastKnown() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String p : lm.getAllProviders()) {
                    Location l = lm.getLastKnownLocation(p);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException ignored) {
        }
        return best;
    }

    /**
     * Ignores priority and token and completes at once with the stored fix or null; Play services
     * may wait for a fresh one.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return Tasks.forResult(lastKnown());
    }

    /**
     * Ignores the request: the callback gets one posted delivery, not updates repeated at its
     * interval.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        active.add(callback);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!active.contains(callback)) {
                    return;
                }
                Location l = lastKnown();
                callback.onLocationAvailability(new LocationAvailability(l != null));
                if (l != null && active.contains(callback)) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(l)));
                }
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        active.remove(callback);
        return Tasks.forResult(null);
    }
}
