/*
 * Gets one location from the Android LocationManager, listening to the GPS and network providers
 * together until a timeout or a usable reading. locateWithTimeout resets the per-request state,
 * schedules a timeout message on the main-thread handler and registers both listeners. Each
 * listener keeps the best reading so far, as judged by isBetterLocation, in lastLocation. A GPS
 * reading, or a network reading when GPS is absent, sends the timeout message at once.
 * finishLocating then delivers lastLocation, or calls onStart when nothing arrived, and
 * unregisters everything.
 */
package ctrip.android.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.PermissionChecker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class CTSystemLocationClient {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Updates are requested at most every 1000 ms and for moves of at least 1 metre; both
     * listeners use these values.
     */
    private static long minTime = 1000;
    private static float minDistance = 1.0f;
    private long timeout = CTSystemLocationClient.defaultTimeout;
    private Context context;
    private LocationManager locationManager;
    private LocationListener2 listener;
    private boolean gpsAvailable = false;
    private Location lastLocation;
    /**
     * startTime, firstNetworkTime and firstNetworkAccuracy use -1 to mean "not yet set", and each
     * locateWithTimeout call resets them.
     */
    private long startTime = -1;
    private long firstNetworkTime = -1;
    private float firstNetworkAccuracy = -1;
    /**
     * The handler is bound to the main looper, so the timeout message and the early-finish message
     * are handled on the main thread one at a time. Because finishLocating is called only from
     * here, two calls never overlap.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43675, new Class[]{Message.class}).isSupported) {
                return;
            }
            if (msg.what == CTSystemLocationClient.getTimeoutMessage()) {
                finishLocating();
            }
        }
    };

    static int getTimeoutMessage() {
        return timeoutMessage;
    }

    public static long defaultTimeout = 6 * 1000;

    /**
     * One message code serves both the timeout and the early finish. handleMessage checks only the
     * what value, so any message with this code finishes the request.
     */
    private static int timeoutMessage = 2184;
    private LocationListener networkListener = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 43676, new Class[]{Location.class}).isSupported) {
                return;
            }
            // Only the first network reading that beats the current best records the time and
            // accuracy used for the firstNetwork metrics; later network readings leave them
            // unchanged.
            if (isBetterLocation(location, lastLocation)) {
                lastLocation = location;
                if (firstNetworkTime < 0) {
                    firstNetworkTime = System.currentTimeMillis();
                    if (lastLocation != null) {
                        firstNetworkAccuracy = lastLocation.getAccuracy();
                    }
                }
            }

            if (lastLocation != null) {
                locationManager.removeUpdates(this);
                // When GPS is registered, a network reading alone does not finish the request. The
                // request then waits for a GPS reading or the timeout, with the network reading
                // kept as a fallback.
                if(listener != null && !gpsAvailable) {
                    handler.sendEmptyMessage(timeoutMessage);
                }
            }
        }
    };
    private boolean isSameProvider(String provider1, String provider2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{provider1, provider2}, this, changeQuickRedirect, false, 43671, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    private void finishLocating() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43672, new Class[0]).isSupported) {
            return;
        }
        if(listener != null) {
            if(lastLocation != null) {
                HashMap<String, String> extra = new HashMap<String, String>();
                if(firstNetworkTime > 0) {
                    // The cost is in seconds, e.g. a first network reading 2500 ms after start is
                    // reported as 2.5. The branch is skipped while firstNetworkTime is still -1.
                    extra.put("firstNetworkLocationTimeCost", String.valueOf((double) ((firstNetworkTime - startTime) / 1000f)));
                    extra.put("firstNetworkLocationAccuracy", String.valueOf(firstNetworkAccuracy));
                }
                listener.onLocation(CTLocationUtil.getCoordinateFromLocation(lastLocation, extra));
            } else {
                listener.onStart();
            }
        }
        // Unregisters both listeners and drops the pending timeout message, whichever of the
        // timeout or an early finish arrived first.
        if(locationManager != null) {
            locationManager.removeUpdates(networkListener);
            locationManager.removeUpdates(gpsListener);
        }
        handler.removeMessages(timeoutMessage);
    }

    private LocationListener gpsListener = new LocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 43677, new Class[]{Location.class}).isSupported) {
                return;
            }
            // A better GPS reading also stops network updates, because later network readings
            // would no longer decide the result.
            if (isBetterLocation(location, lastLocation)) {
                lastLocation = location;
                locationManager.removeUpdates(networkListener);
            }
            if (lastLocation != null) {
                locationManager.removeUpdates(this);
                if(listener != null) {
                    handler.sendEmptyMessage(timeoutMessage);
                }
            }
        }
    };
    private long getConfiguredTimeout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43673, new Class[0]);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        long defaultT = defaultTimeout;
        // Falls back to defaultTimeout, 6000 ms, when no config is registered. Otherwise the
        // config decides, with defaultTimeout passed as its default.
        long t = CTLocationState.getLocationConfig() != null ? (int)CTLocationState.getLocationConfig().getLongConfig("systemLocTimeout", defaultTimeout) : defaultT;
        return t;
    }
    public CTSystemLocationClient(Context context) {
        super();
        this.context = context;
    }
    public long getTimeout() {
        return timeout;
    }
    public boolean isBetterLocation(Location newLocation, Location currentBestLocation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newLocation, currentBestLocation}, this, changeQuickRedirect, false, 43670, new Class[]{Location.class, Location.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
     // Any reading beats having none.
     if (currentBestLocation == null) {
         return true;
     }
     // Fixes more than two minutes apart are judged on age alone
     long timeDelta = newLocation.getTime() - currentBestLocation.getTime();
     boolean isSignificantlyNewer = timeDelta > 120000;
     boolean isSignificantlyOlder = timeDelta < -120000;
     boolean isNewer = timeDelta > 0;
     if (isSignificantlyNewer) {
         return true;
     } else if (isSignificantlyOlder) {
         return false;
     }
     // Accuracy is a radius in metres, so a smaller value is better. The difference is truncated
     // to an int, e.g. 35.8 against 30.2 gives 5, which counts as less accurate.
     int accuracyDelta = (int)(newLocation.getAccuracy() - currentBestLocation.getAccuracy());
     boolean isLessAccurate = accuracyDelta > 0;
     boolean isMoreAccurate = accuracyDelta < 0;
     boolean isSignificantlyLessAccurate = accuracyDelta > 200;
     boolean isFromSameProvider = isSameProvider(newLocation.getProvider(), currentBestLocation.getProvider());
     // Worked case: a reading 30 s newer from the same provider that is 150 m worse fails the
     // first two tests but passes the third. At 250 m worse, or from another provider, it is
     // rejected.
     if (isMoreAccurate) {
         return true;
     } else if (isNewer && !isLessAccurate) {
         return true;
     } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
         return true;
     }
     return false;
    }
    @SuppressLint("MissingPermission")
    public void locateWithTimeout(LocationListener2 listener, long locateTimeout) {
        if (PatchProxy.proxy(new Object[]{listener, locateTimeout}, this, changeQuickRedirect, false, 43668, new Class[]{LocationListener2.class, long.class}).isSupported) {
            return;
        }
        if(locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        this.timeout = locateTimeout;
        long confTimeout = getConfiguredTimeout();
        // The configured timeout acts as a floor. A request for 3000 ms with 8000 ms configured
        // waits 8000 ms, while a request for 10000 ms keeps 10000 ms.
        if(locateTimeout < confTimeout) {
            this.timeout = confTimeout;
        }
        startTime = System.currentTimeMillis();
        lastLocation = null;
        firstNetworkTime = -1;
        firstNetworkAccuracy = -1;
        this.listener = listener;
        // Any earlier pending timeout is removed first, so a repeated call restarts the clock. The
        // timeout is scheduled before any listener is registered, so even without permission or
        // location service the caller hears back through onStart once it expires.
        handler.removeMessages(timeoutMessage);
        handler.sendEmptyMessageDelayed(timeoutMessage, this.timeout);
        if (locationManager != null && PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && CTLocationUtil.isLocationServiceAvailable()) {
            List<String> providers = locationManager.getAllProviders();
            if(providers != null) {
                if(providers.contains(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, gpsListener);
                    // The network listener checks gpsAvailable to decide whether a network reading
                    // may finish the request early.
                    gpsAvailable = true;
                } else {
                    gpsAvailable = false;
                }
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, networkListener);
                }
            }
        }
    }

    public void locate(LocationListener2 listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 43667, new Class[]{LocationListener2.class}).isSupported) {
            return;
        }
        // Uses the 6000 ms default, which a higher configured timeout can still raise.
        locateWithTimeout(listener, CTSystemLocationClient.defaultTimeout);
    }
}
