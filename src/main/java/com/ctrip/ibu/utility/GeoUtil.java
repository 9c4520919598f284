/*
 * Rejects pairs that are both -1 or both 0, and any latitude outside [-90, 90] or longitude
 * outside [-180, 180]; every other pair, the bounds included, is valid.
 */
package com.ctrip.ibu.utility;

import com.meituan.robust.ChangeQuickRedirect;

public class GeoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isValidLatLng(double lat, double lng) {
        if ((lat == -1 && lng == -1)
                || (lat == 0 && lng == 0)) {
            return false;
        }

        if (lat > 90) {
            return false;
        }

        if (lat < -90) {
            return false;
        }

        if (lng > 180) {
            return false;
        }

        if (lng < -180) {
            return false;
        }

        return true;
    }
}
