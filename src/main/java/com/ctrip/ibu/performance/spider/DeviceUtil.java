/*
 * Three null-tolerant probes of device state, each reading a system service or the resource
 * configuration: whether a SIM is missing, whether Wi-Fi is switched on, and whether the screen is
 * at least large.
 */
package com.ctrip.ibu.performance.spider;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/** Device facts reported with the startup trace: SIM, Wi-Fi, tablet. */
public class DeviceUtil {

    public static boolean isNoHaveSIM(Context context) {
        if (context == null) {
            return true;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return true;
        }
        int state = tm.getSimState();
        // An unknown SIM state is treated the same as an absent card.
        return state == TelephonyManager.SIM_STATE_ABSENT || state == TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean isWifiEnable(Context context) {
        if (context == null) {
            return false;
        }
        // isWifiEnabled reports whether the radio is switched on, not whether a network is
        // connected.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        // The mask keeps only the size bits; LARGE and XLARGE pass, while SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
