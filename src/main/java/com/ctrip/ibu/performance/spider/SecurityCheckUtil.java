/*
 * Stateless USB-power and debugger checks reached through one shared instance.
 */
package com.ctrip.ibu.performance.spider;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Debug;

/** USB and debugger checks reported with the startup trace. */
public class SecurityCheckUtil {

    private static final SecurityCheckUtil instance = new SecurityCheckUtil();

    public static SecurityCheckUtil getSingleInstance() {
        return instance;
    }

    /** True while the device is charging over USB. */
    public boolean checkIsUsbCharging(Context context) {
        if (context == null) {
            return false;
        }
        // Registering a null receiver for the sticky battery broadcast returns its last value
        // without subscribing, so nothing needs unregistering.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        // AC or wireless charging gives other plug values and reads as false, as does -1 when the
        // extra is missing.
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB;
    }

    public boolean checkIsDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }
}
