/*
 * Sends a location-authorization monitor event with value 1 through
 * LocationReporter.reportMonitorValue. The event carries whether fine and coarse location
 * permissions are granted and whether location service is on, each as a "1"/"0" string, plus a
 * combined status. A static flag blocks further reports after the first one that goes through
 * without an exception.
 */
package ctrip.android.location;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class LocationAuthReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only after reportMonitorValue returns without throwing, so an attempt that fails is
     * retried on the next call.
     */
    private static boolean authorizationReported = false;

    public static void reportAuthorizationStatus(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 43717, new Class[]{Context.class}).isSupported && !authorizationReported) {
            try {
                Map<String, Object> extras = new HashMap<>();
                // With a null context the event is still sent, with an empty tag map.
                if (context != null) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED.
                    boolean fineLocation = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
                    boolean coarseLocation = context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
                    extras.put("fineLocationAvailable", fineLocation ? "1" : "0");
                    extras.put("coarseLocationAvailable", coarseLocation ? "1" : "0");
                    boolean isLocationOn = CTLocationUtil.isLocationServiceAvailable();
                    extras.put("locationServiceAvailable", isLocationOn ? "1" : "0");
                    // Status is "1" when fine permission is missing or location service is off,
                    // and "3" otherwise. Coarse permission has no effect on it: fine granted but
                    // service off gives "1".
                    extras.put("authorizationStatus", (!fineLocation || !isLocationOn) ? "1" : "3");
                }
                LocationReporter.reportMonitorValue("o_location_authorization", 1, extras);
                authorizationReported = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
