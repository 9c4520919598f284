/*
 * Flags implausible jumps between consecutive non-cached location fixes. A process-wide singleton
 * keeps the previous fix and its millisecond timestamp as a baseline. checkLocationAbnormal
 * compares each new fix with that baseline using a time window, a minimum distance and a
 * distance-per-hour limit. When the move is too far for the elapsed time, it sends
 * "o_location_abnormal" with both fixes and the computed speed through CTLocationState's reporter.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocationJumpDetector {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CTCoordinate2D lastCoordinate;
    /**
     * Holds milliseconds; -1 means no fix has been recorded yet.
     */
    private long lastTimestamp = -1;
    /**
     * Window in seconds, multiplied by 1000 before it is compared with millisecond gaps. The -1
     * default, like the other thresholds, keeps detection off, because all three must be positive.
     */
    private long timeDifferenceThreshold = -1;
    private long minDistanceThreshold = -1;
    /**
     * Allowed distance per hour, in whatever unit CTLocationUtil.getDistance returns.
     */
    private long distancePerHourThreshold = -1;
    private boolean checkEnabled = false;

    /**
     * Lazy holder: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once, even across threads.
     */
    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final LocationJumpDetector instance = new LocationJumpDetector();
    }

    public static LocationJumpDetector getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 43720, new Class[0]);
        if (result.isSupported) {
            return (LocationJumpDetector) result.result;
        }
        return SingletonHolder.instance;
    }

    private void setLastLocation(CTCoordinate2D coordinate, long timestamp) {
        this.lastCoordinate = coordinate;
        this.lastTimestamp = timestamp;
    }

    private void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43722, new Class[0]).isSupported) {
            return;
        }
        CTLocationState.clearCache();
    }

    /**
     * Null and cached fixes are ignored entirely, so they neither move the baseline nor trigger a
     * report.
     */
    public void checkLocationAbnormal(CTCoordinate2D currentLocation, long currentTimestamp) {
        if (!PatchProxy.proxy(new Object[]{currentLocation, new Long(currentTimestamp)}, this, changeQuickRedirect, false, 43721, new Class[]{CTCoordinate2D.class, Long.TYPE}).isSupported) {
            try {
                if (currentLocation != null && !currentLocation.fromCache) {
                    // The first fix only seeds the baseline. With no reporter registered, each fix
                    // just moves the baseline forward.
                    if (this.lastCoordinate == null) {
                        setLastLocation(currentLocation, currentTimestamp);
                    } else if (CTLocationState.getReporter() == null) {
                        setLastLocation(currentLocation, currentTimestamp);
                    } else {
                        // Clears CTLocationState's cache on every comparison, before the threshold
                        // checks and whatever their outcome.
                        clearCache();
                        // If any threshold is not positive, nothing further happens and the
                        // baseline stays unchanged.
                        if (this.minDistanceThreshold > 0 && this.timeDifferenceThreshold > 0 && this.distancePerHourThreshold > 0) {
                            long timeDiff = currentTimestamp - this.lastTimestamp;
                            // A gap longer than the window, or a zero or negative gap from
                            // out-of-order timestamps, restarts the baseline instead of comparing
                            // the fixes.
                            if (timeDiff > this.timeDifferenceThreshold * 1000 || timeDiff <= 0) {
                                setLastLocation(currentLocation, currentTimestamp);
                                return;
                            }
                            double distance = CTLocationUtil.getDistance(this.lastCoordinate, currentLocation);
                            if (distance < ((double) this.minDistanceThreshold)) {
                                setLastLocation(currentLocation, currentTimestamp);
                                return;
                            }
                            // Accepts the move when distance is below elapsed hours times the
                            // per-hour limit. Example: a 60000 ms gap with a limit of 100000
                            // allows 60000/1000/3600*100000 ≈ 1666.7, so a move of 2000 falls
                            // through to a report.
                            if (distance < (((((double) timeDiff) * 1.0d) / 1000.0d) / 3600.0d) * ((double) this.distancePerHourThreshold)) {
                                setLastLocation(currentLocation, currentTimestamp);
                                return;
                            }
                            // Converts to distance per hour from the millisecond gap: 2000 over
                            // 60000 ms gives 2000/60000*1000*3600 = 120000.
                            double speed = (((distance / ((double) timeDiff)) * 1.0d) * 1000.0d) * 3600.0d;
                            Map<String, Object> diagnosis = new HashMap<>();
                            diagnosis.put("type", "CTLocationAbnormalTypeDistance");
                            if (this.lastCoordinate != null) {
                                diagnosis.put("lastLatitude", String.valueOf(this.lastCoordinate.latitude));
                                diagnosis.put("lastLongitude", String.valueOf(this.lastCoordinate.longitude));
                                diagnosis.put("lastProvider", this.lastCoordinate.provider);
                                diagnosis.put("lastAccuracy", String.valueOf(this.lastCoordinate.accuracy));
                            }
                            diagnosis.put("lastTS", Long.valueOf(this.lastTimestamp));
                            diagnosis.put("latitude", String.valueOf(currentLocation.latitude));
                            diagnosis.put("longitude", String.valueOf(currentLocation.longitude));
                            diagnosis.put("provider", currentLocation.provider);
                            diagnosis.put("accuracy", String.valueOf(currentLocation.accuracy));
                            diagnosis.put("currentTS", Long.valueOf(currentTimestamp));
                            diagnosis.put("timeDifference", String.valueOf(timeDiff));
                            diagnosis.put("distance", String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(distance)}));
                            diagnosis.put("speed", String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(speed)}));
                            diagnosis.put("timeDifferenceConfig", String.valueOf(this.timeDifferenceThreshold));
                            diagnosis.put("minDistanceConfig", String.valueOf(this.minDistanceThreshold));
                            diagnosis.put("distancePerHourConfig", String.valueOf(this.distancePerHourThreshold));
                            CTLocationState.getReporter().reportEvent("o_location_abnormal", diagnosis);
                            // The reported fix becomes the new baseline, so later fixes are
                            // measured from it rather than from the earlier position.
                            setLastLocation(currentLocation, currentTimestamp);
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
    }
}
