/*
 * Derives an integer of environment bits from system properties read through SystemPropReader, and
 * keeps the latest battery readings in static fields fed by a broadcast receiver. getEnvFlags ORs
 * the boot-state bits with the native-bridge bits. Boot state gives 0x2 for orange or an unlocked
 * device and 0x4 for yellow; the native bridge gives 0x8 for libriruloader.so. Either sets 0x10
 * when a property yields more than one value. getBatteryInfo formats what the receiver last
 * stored, so the receiver must be registered before those values leave their defaults.
 */
package ctrip.android.sephone.apiutils.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EnvCheck {
    /**
     * Context from the first registerBatteryReceiver call; it is set only after the receiver is
     * registered.
     */
    static Context context;
    /**
     * The latest battery readings are written by the receiver and read by getBatteryInfo. voltage
     * and currentNow start at -1, while plugged and power start at 0.
     */
    static int plugged;
    static int voltage = -1;
    static int currentNow = -1;
    static float power;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static int getBootStateFlags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50570, new Class[0]);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null reader makes the method report no bits at all.
        SystemPropReader reader    = SystemPropReader.open("bootloader_prop", "exported2_default_prop", "default_prop");
        int             envModeNum = 0;
        if (reader == null) {
            return 0;
        } else {
            List<String> verifiedbootstate = reader.getValues("ro.boot.verifiedbootstate");
            // 0x10 marks a property that came back with more than one value.
            if (verifiedbootstate.size() > 1) {
                envModeNum |= 0x10;
            }

            // Example: values ["yellow", "orange"] first set 0x4, then orange sets 0x2 and clears
            // 0x4; with 0x10 for two values the result is 0x12. In the order ["orange", "yellow"],
            // yellow is skipped because 0x2 is already set, which also gives 0x12.
            for (String status : verifiedbootstate) {
                if ("orange".equals(status)) {
                    envModeNum |= 0x2;
                    //当检测到orange时，就不需要再去检测yellow的状态
                    envModeNum &= ~0x4;
                } else if ("yellow".equals(status) && ((envModeNum & 0x2) == 0)) {
                    envModeNum |= 0x4;
                }
            }

            List<String> deviceState = reader.getValues("ro.boot.vbmeta.device_state");
            if (deviceState.size() > 1) {
                envModeNum |= 0x10;
            }

            // An unlocked state sets 0x2 and clears any yellow bit, so a yellow boot state on an
            // unlocked device ends as 0x2 rather than 0x6; the break stops at the first match.
            for (String status : deviceState) {
                if ("unlocked".equals(status)) {
                    envModeNum |= 0x2;
                    //当检测到bootloader unlock时，就不需要再去检测yellow的状态
                    envModeNum &= ~0x4;
                    break;
                }
            }
            return envModeNum;
        }
    }

    private static int getDalvikBridgeFlags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50569, new Class[0]);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        SystemPropReader reader    = SystemPropReader.open("dalvik_config_prop", "exported_dalvik_prop", "dalvik_prop");
        int             envModeNum = 0;
        if (reader == null) {
            return 0;
        } else {
            List<String> nativeBridge = reader.getValues("ro.dalvik.vm.native.bridge");
            if (nativeBridge.size() > 1) {
                envModeNum |= 0x10;
            }

            // Only an exact match on libriruloader.so sets 0x8; any other bridge value adds
            // nothing beyond the 0x10 count bit.
            for (String bridge : nativeBridge) {
                if ("libriruloader.so".equals(bridge)) {
                    envModeNum |= 0x8;
                    break;
                }
            }

            return envModeNum;
        }
    }

    public static int getEnvFlags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50568, new Class[0]);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int envModeNum = 0;
        // Bits are ORed in order. If the dalvik read throws, the boot-state bits already gathered
        // are still returned; if the boot read throws, the result is 0.
        try {
            envModeNum |= getBootStateFlags();
            envModeNum |= getDalvikBridgeFlags();
            return envModeNum;
        } catch (Exception e) {
            return envModeNum;
        }
    }

    public static String getBatteryInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50567, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Before any broadcast arrives, this yields "0#-1#-1#" followed by 0 in %f form.
        // String.format uses the default locale, so the decimal separator can vary by device.
        return String.format("%d#%d#%d#%f", plugged, voltage, currentNow, power);
    }

    static BroadcastReceiver batteryReceiver;

    // 注册广播接收和电池状态有关的数据。
    public static void registerBatteryReceiver(final Context ctx) {

        if (PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, 50565, new Class[]{Context.class}).isSupported) {
            return;
        }

        // The static null check registers at most one receiver per process; later calls, including
        // ones with another Context, are ignored.
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 50571, new Class[]{Context.class, Intent.class}).isSupported) {
                        return;
                    }
                    // extract the charge method
                    plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

                    voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

                    // BATTERY_PROPERTY_CURRENT_NOW is in microamperes. It is negative while
                    // discharging and Integer.MIN_VALUE when unsupported, which the check below
                    // filters out.
                    currentNow = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

                    // power changes only while charging from AC, USB or wireless with valid
                    // readings; otherwise it keeps its previous value.
                    if (plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged ==
                            BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        if (voltage != -1 && currentNow != -1 && currentNow != Integer.MIN_VALUE && currentNow != 0) {
                            // Millivolts to volts times microamperes to amperes gives watts:
                            // voltage 4200 and currentNow -1500000 give 4.2 × 1.5 = 6.3.
                            power = Math.abs(voltage) / 1000F * (Math.abs(currentNow) / 1000000F);
                        }
                    }


                }
            };
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state
            // right after registering instead of waiting for a change.
            ctx.registerReceiver(batteryReceiver, intentFilter);
            context = ctx;
        }

    }
}
