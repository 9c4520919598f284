/*
 * Requests a second location through LocationManager2 and reports how it compares with a location
 * already obtained elsewhere. compareLocation is the entry point. When CTLocationState reports
 * ready, it issues a Manual request tagged with the same sequence id, and either callback passes
 * both outcomes to reportComparison. reportComparison flattens the two outcomes, the policy and
 * the distance between them into a string map and sends it as one "o_compare_gaode_location"
 * monitor event. The class is used as a lazily created singleton.
 */
package ctrip.android.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

import location.LocationManager2;

public class CTGaodeLocationCompare {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CTGaodeLocationCompare getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43700, new Class[0]);
        if (result.isSupported) {
            return (CTGaodeLocationCompare) result.result;
        }
        // The holder class is loaded only on first access, so the JVM's class initialization
        // creates the single instance lazily and without a race.
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final CTGaodeLocationCompare instance = new CTGaodeLocationCompare();
    }

    private boolean isGlobalReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43703, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Gates the comparison on the shared CTLocationState ready flag. When the flag is false,
        // compareLocation does nothing and no event is sent.
        return CTLocationState.isReady();
    }

    public void compareLocation(Context context, final CTCoordinate2D originCoordinate, final boolean originSuccess, final String originFailReason, final LocationPolicy policy, final long sequenceId) {
        if (PatchProxy.proxy(new Object[]{context, originCoordinate, Byte.valueOf(originSuccess ? (byte) 1 : (byte) 0), originFailReason, policy, new Long(sequenceId)}, this, changeQuickRedirect, false, 43701, new Class[]{Context.class, CTCoordinate2D.class, Boolean.TYPE, String.class, LocationPolicy.class, Long.TYPE}).isSupported) {
            return;
        }
        // The anonymous callback captures the original outcome and policy, so they can be combined
        // with the second result whenever a callback fires.
        if (isGlobalReady()) {
            LocationManager2.getInstance().requestLocation(context, new LocationManager2.LocationCallback2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLocateSucceeded(final CTCoordinate2D coordinate2D, final AMapLocation extra) {
                    if (PatchProxy.proxy(new Object[]{coordinate2D, extra}, this, changeQuickRedirect, false, 43705, new Class[]{CTCoordinate2D.class, AMapLocation.class}).isSupported) {
                        return;
                    }
                    reportComparison(coordinate2D, true, null, originCoordinate, originSuccess, originFailReason, policy, sequenceId);
                }

                @Override
                public void onLocateFailed(final CTLocation.CTLocationFailType failType, final AMapLocation extra) {
                    if (PatchProxy.proxy(new Object[]{failType, extra}, this, changeQuickRedirect, false, 43706, new Class[]{CTLocation.CTLocationFailType.class, AMapLocation.class}).isSupported) {
                        return;
                    }
                    // A failure carries no coordinate. The reason comes from the AMapLocation
                    // error info, or is empty when extra is null; an empty reason leaves
                    // gaode_failReason out of the report.
                    reportComparison(null, false, extra != null ? extra.getErrorInfo() : "", originCoordinate, originSuccess, originFailReason, policy, sequenceId);
                }
            }, sequenceId, CTLocationType.Manual);
        }
    }

    /**
     * Each side contributes a success flag of "1" or "0". On success with a coordinate it also
     * adds latitude and longitude; on failure with a non-empty reason it adds that reason. All
     * values are stored as strings.
     */
    private void reportComparison(final CTCoordinate2D gaodeCoordinate, final boolean gaodeSuccess, final String gaodeFailReason, final CTCoordinate2D originCoordinate,
                                  final boolean originSuccess, final String originFailReason, final LocationPolicy locationPolicy, final long sequenceId) {

        if (PatchProxy.proxy(new Object[]{gaodeCoordinate, Byte.valueOf(gaodeSuccess ? (byte) 1 : (byte) 0), gaodeFailReason, originCoordinate, Byte.valueOf(originSuccess ? (byte) 1 : (byte) 0), originFailReason, locationPolicy, new Long(sequenceId)}, this, changeQuickRedirect, false, 43702, new Class[]{CTCoordinate2D.class, Boolean.TYPE, String.class, CTCoordinate2D.class, Boolean.TYPE, String.class, LocationPolicy.class, Long.TYPE}).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> extra = new HashMap<>();

            extra.put("originSucceed", originSuccess ? "1" : "0");
            if (!originSuccess && !TextUtils.isEmpty(originFailReason)) {
                extra.put("originFailReason", originFailReason);
            }
            if (originSuccess && originCoordinate != null) {
                extra.put("originLatitude", String.valueOf(originCoordinate.latitude));
                extra.put("originLongitude", String.valueOf(originCoordinate.longitude));
            }

            extra.put("gaode_Success", gaodeSuccess ? "1" : "0");
            if (!gaodeSuccess && !TextUtils.isEmpty(gaodeFailReason)) {
                extra.put("gaode_failReason", gaodeFailReason);
            }
            if (gaodeSuccess && gaodeCoordinate != null) {
                extra.put("gaode_latitude", String.valueOf(gaodeCoordinate.latitude));
                extra.put("gaode_longitude", String.valueOf(gaodeCoordinate.longitude));
            }

            // Concatenating with an empty string gives the decimal text of the id, e.g. 42 becomes
            // "42".
            extra.put("sequenceId", "" + sequenceId);
            extra.put("originLocationPolicy", locationPolicy != null ? locationPolicy.getDescription() : "");
            // The distance is truncated to an int, e.g. 153.9 becomes "153". Any exception raised
            // here or while reporting is caught and printed, so a failed comparison never reaches
            // the caller.
            extra.put("offset", String.valueOf((int) CTLocationUtil.getDistance(originCoordinate, gaodeCoordinate)));

            LocationReporter.reportMonitor("o_compare_gaode_location", 1, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
