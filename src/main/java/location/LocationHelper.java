/*
 * Runs one single-shot location request through an AMap client and reports the outcome to
 * LocationReporter as a timed monitor value. startLocate records the start time and sequence id,
 * configures the client and installs a wrapper listener. When the first result arrives, the
 * wrapper forwards it to the caller's listener, reports success or failure, clears the timing
 * state and tears the client down with stopLocate. The fields startTime, sequenceId and type are
 * shared by startLocate and both report methods, so the reports must run before resetTiming clears
 * them.
 */
package location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationType;
import ctrip.android.location.LocationReporter;

import java.util.HashMap;
import java.util.Map;

public class LocationHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AMapLocationClient client;
    /**
     * Milliseconds since the epoch at which the current request began, or -1 while no request is
     * timed; the reports treat any value not above zero as unset.
     */
    private long startTime = -1;
    private long sequenceId = -1;
    /**
     * Sent as the locationType tag with every report; it stays Unsetted until setLocationType is
     * called.
     */
    protected CTLocationType type;

    public LocationHelper() {
        type = CTLocationType.Unsetted;
    }

    private AMapLocationClientOption buildLocationOption() {
        // When PatchProxy reports the call as supported, its result replaces the whole method
        // body; the same guard opens every method here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43752, new Class[0]);
        if (proxy.isSupported) {
            return (AMapLocationClientOption) proxy.result;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single result, so the client delivers one fix per startLocation rather than
        // periodic updates.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        // Network timeout of 20000 ms, that is 20 seconds.
        option.setHttpTimeOut(20000);
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        return option;
    }

    private void reportLocateFailure(AMapLocation location) {
        // A null location produces no report.
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 43754, new Class[]{AMapLocation.class}).isSupported || location == null) {
            return;
        }
        // Error code 12 maps to NotEnabled, 7 to KeyError, and every other code to Coordinate.
        CTLocation.CTLocationFailType fType = CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate;
        if (location.getErrorCode() == 12) {
            fType = CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled;
        } else if (location.getErrorCode() == 7) {
            fType = CTLocation.CTLocationFailType.CTLocationFailTypeKeyError;
        }
        Map<String, Object> tags = new HashMap();
        tags.put("sequenceId", sequenceId + "");
        // failType carries the enum's ordinal as text and failReason its name, so reordering the
        // CTLocationFailType constants changes the reported failType.
        tags.put("failType", fType.ordinal() + "");
        tags.put("failReason", fType + "");
        tags.put("locationType", type.name());
        tags.put("errorInfo", location.getErrorInfo());
        tags.put("errorCode", location.getErrorCode() + "");
        // Elapsed time stays 0 when no start time was recorded. Otherwise the millisecond
        // difference is divided in float and widened: started at 1000 and failing at 3500 gives
        // 2500 / 1000.0f = 2.5 seconds.
        double elapsed = 0.0d;
        if (startTime > 0) {
            elapsed = (double) ((System.currentTimeMillis() - startTime) / 1000.0f);
        }
        LocationReporter.reportMonitorValue("o_gaode_location_fail", elapsed, tags);
    }

    private void reportLocateSuccess(AMapLocation location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 43753, new Class[]{AMapLocation.class}).isSupported) {
            return;
        }
        // Unlike the failure report, success is reported only while a start time is recorded and
        // the location is present.
        if (startTime > 0 && location != null) {
            Map<String, Object> tags = new HashMap();
            tags.put("latitude", location.getLatitude() + "");
            tags.put("longitude", location.getLongitude() + "");
            tags.put("provider", location.getProvider());
            tags.put("source", location.getLocationType() + "");
            tags.put("accuracy", location.getAccuracy() + "");
            // Coordinate type strings other than GCJ02 and WGS84, including null, are reported as
            // UNKNOWN's value.
            int coordinateValue = CTCoordinateType.UNKNOWN.getValue();
            if ("GCJ02".equals(location.getCoordType())) {
                coordinateValue = CTCoordinateType.GCJ02.getValue();
            } else if ("WGS84".equals(location.getCoordType())) {
                coordinateValue = CTCoordinateType.WGS84.getValue();
            }
            tags.put("coordinateType", coordinateValue + "");
            tags.put("sequenceId", sequenceId + "");
            // fromCache is fixed at "0" for every report made here.
            tags.put("fromCache", "0");
            tags.put("locationType", type.name());
            tags.put("trustedLevel", location.getTrustedLevel() + "");
            tags.put("inDoorOrOut", location.getConScenario() + "");

            tags.put("address", location.getAddress());
            tags.put("aoiName", location.getAoiName());
            tags.put("satellites", location.getSatellites() + "");
            tags.put("time", location.getTime() + "");
            // Elapsed seconds are computed as in the failure report, from the same startTime.
            LocationReporter.reportMonitorValue("o_gaode_location_success", (double) ((System.currentTimeMillis() - startTime) / 1000.0f), tags);
        }
    }

    /**
     * Marks the helper as idle, so nothing left over from this request is attached to a later
     * report.
     */
    private void resetTiming() {
        this.sequenceId = -1;
        this.startTime = -1;
    }

    public void setLocationType(CTLocationType type) {
        this.type = type;
    }

    /**
     * Each call restarts the timing and tags later reports with sequenceId; a second call before
     * the first result arrives overwrites both and replaces the listener on the same client.
     * Exceptions during setup are logged instead of reaching the caller.
     */
    public void startLocate(Context context, AMapLocationListener locationListener, long sequenceId) {
        if (PatchProxy.proxy(new Object[]{context, locationListener, new Long(sequenceId)}, this, changeQuickRedirect, false, 43750, new Class[]{Context.class, AMapLocationListener.class, Long.TYPE}).isSupported) {
            return;
        }

        try {
            startTime = System.currentTimeMillis();
            this.sequenceId = sequenceId;
            // The client is created when none exists. Each call replaces its option and listener.
            if (client == null) {

                // Uses the application context so the client does not hold the caller's
                // context.
                client = new AMapLocationClient(context.getApplicationContext());

            }
            client.setLocationOption(buildLocationOption());
            client.setLocationListener(new AMapLocationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 43758, new Class[]{AMapLocation.class}).isSupported) {
                        return;
                    }
                    // The caller's listener sees every result, including null and failed ones,
                    // before reporting and cleanup run.
                    if (locationListener != null) {
                        locationListener.onLocationChanged(location);
                    }
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            reportLocateSuccess(location);
                        } else {
                            reportLocateFailure(location);
                        }
                    }
                    // Timing is cleared only after the reports have read it; the client is then
                    // stopped and destroyed after this first result.
                    resetTiming();
                    stopLocate();
                }
            });
            // Results arrive later in onLocationChanged above, not in this call.
            client.startLocation();
        } catch (Exception e) {
            LocationReporter.logError("startLocate exception." + e.getMessage());
        }
    }

    public void stopLocate() {
        // Does nothing while no client exists. Otherwise the client is stopped and destroyed, and
        // the next startLocate creates a new one.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43751, new Class[0]).isSupported && client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
