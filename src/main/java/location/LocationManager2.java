/*
 * Exposes one shared entry point that requests a single AMap location and translates the result
 * into LocationCallback2 calls. requestLocation first records privacy consent with
 * AMapLocationClient once per instance. It then starts a fresh LocationHelper whose listener maps
 * a failed result to a fail type and a successful one to a CTCoordinate2D.
 */
package location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationType;

public class LocationManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set after the first consent calls and never cleared, so later requests skip them.
     */
    private boolean privacyAccepted = false;

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization makes that happen once.
     */
    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final LocationManager2 INSTANCE = new LocationManager2();

    }

    /**
     * For each non-null result one of these methods is called; a null result calls neither.
     */
    public interface LocationCallback2 {
        void onLocateFailed(CTLocation.CTLocationFailType failType, AMapLocation location);

        void onLocateSucceeded(CTCoordinate2D coord, AMapLocation location);
    }

    public static LocationManager2 getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43760, new Class[0]);
        if (proxy.isSupported) {
            return (LocationManager2) proxy.result;
        }
        return SingletonHolder.INSTANCE;
    }

    private void ensurePrivacyAccepted(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 43759, new Class[]{Context.class}).isSupported || privacyAccepted) {
            return;
        }
        // Consent is recorded before startLocate constructs the AMapLocationClient.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        privacyAccepted = true;
    }

    /**
     * sequenceId and locationType go to the helper and appear in its monitor reports.
     */
    public void requestLocation(Context context, LocationCallback2 callback, long sequenceId, CTLocationType locationType) {
        if (PatchProxy.proxy(new Object[]{context, callback, new Long(sequenceId), locationType}, this, changeQuickRedirect, false, 43761, new Class[]{Context.class, LocationCallback2.class, Long.TYPE, CTLocationType.class}).isSupported) {
            return;
        }

        ensurePrivacyAccepted(context);
        // A new helper per request, so each request owns its own client and timing state.
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.setLocationType(locationType);
        locationHelper.startLocate(context, new AMapLocationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLocationChanged(AMapLocation location) {
                if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 43762, new Class[]{AMapLocation.class}).isSupported) {
                    return;
                }
                if (location != null) {
                    // Error code 12 maps to NotEnabled, 7 to KeyError, and any other nonzero code
                    // to Coordinate, the same mapping the helper's failure report uses.
                    if (location.getErrorCode() != 0) {
                        if (callback != null) {
                            CTLocation.CTLocationFailType fType = CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate;
                            if (location.getErrorCode() == 12) {
                                fType = CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled;
                            } else if (location.getErrorCode() == 7) {
                                fType = CTLocation.CTLocationFailType.CTLocationFailTypeKeyError;
                            }
                            callback.onLocateFailed(fType, location);
                        }
                    } else {
                        // The constructor takes longitude before latitude. The result is labelled
                        // GCJ02 whatever coordinate type it carries, and its timestamp is the
                        // device time at the callback, not the fix time from getTime.
                        CTCoordinate2D coord = new CTCoordinate2D(location.getLongitude(), location.getLatitude(), location.getAccuracy());
                        coord.coordinateType = CTCoordinateType.GCJ02;
                        coord.provider = "gaode_location";
                        coord.setTimestampFromUpdate(System.currentTimeMillis());
                        coord.setAltitude(location.getAltitude());
                        if (callback != null) {
                            callback.onLocateSucceeded(coord, location);
                        }
                    }

                }
            }
        }, sequenceId);
    }
}
