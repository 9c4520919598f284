// Stand-in for Mapbox Common's location compat API (not served by any public registry). The engine
// it gives reads the platform's LocationManager (GPS, else network provider); without a location
// service, or without permission, callers get onFailure.
package com.mapbox.common.location.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.mapbox.common.location.IncompatibleGooglePlayServicesLocationVersion;

import java.util.HashMap;
import java.util.Map;

public final class LocationEngineProvider {
    private LocationEngineProvider() {
    }

    /**
     * This always returns an engine over the platform LocationManager that uses GPS when it is
     * enabled and the network provider otherwise. Mapbox's provider uses Google Play Services
     * fused location when it is present.
     */
    public static LocationEngine getBestLocationEngine(Context context) throws IncompatibleGooglePlayServicesLocationVersion {
        return new PlatformEngine((LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
    }

    @SuppressLint("MissingPermission")
    private static final class PlatformEngine implements LocationEngine {
        private final LocationManager manager;
        private final Map<LocationEngineCallback<LocationEngineResult>, LocationListener> listeners = new HashMap<>();

        PlatformEngine(LocationManager manager) {
            this.manager = manager;
        }

        private String provider() {
            if (manager == null) {
                return null;
            }
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return LocationManager.GPS_PROVIDER;
            }
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return LocationManager.NETWORK_PROVIDER;
            }
            return null;
        }

        @Override
        public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
            String provider = provider();
            if (provider == null) {
                callback.onFailure(new IllegalStateException("No location provider enabled"));
                return;
            }
            try {
                callback.onSuccess(LocationEngineResult.create(manager.getLastKnownLocation(provider)));
            } catch (SecurityException e) {
                callback.onFailure(e);
            }
        }

        @Override
        public void requestLocationUpdates(LocationEngineRequest request, final LocationEngineCallback<LocationEngineResult> callback, Looper looper) {
            String provider = provider();
            if (provider == null) {
                callback.onFailure(new IllegalStateException("No location provider enabled"));
                return;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onSuccess(LocationEngineResult.create(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            try {
                // Only the request's interval and displacement reach LocationManager here.
                // Priority, fastest interval and max wait time are ignored, whereas Mapbox's
                // Google engine passes them on to its location request.
                manager.requestLocationUpdates(provider, request.getInterval(), request.getDisplacement(), listener,
                        looper != null ? looper : Looper.getMainLooper());
                synchronized (listeners) {
                    listeners.put(callback, listener);
                }
            } catch (SecurityException e) {
                callback.onFailure(e);
            }
        }

        @Override
        public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
            LocationListener listener;
            synchronized (listeners) {
                listener = listeners.remove(callback);
            }
            if (listener != null && manager != null) {
                manager.removeUpdates(listener);
            }
        }
    }
}
