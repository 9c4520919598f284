/*
 * Reports connectivity from ConnectivityManager and TelephonyManager: whether a network is
 * connected, a coarse type label read from the active NetworkInfo, the carrier name and a local IP
 * address. startNetworkQualityDetect registers one default-network callback per process. Each
 * callback recomputes the type label and notifies the listeners only when it differs from the last
 * label seen, passing the new label and the current connectivity. lastType is shared between
 * registration and callbacks and is guarded by the class lock. The getters catch failures and
 * return false, "Unknown" or an empty string.
 */
package ctrip.foundation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.foundation.FoundationContextHolder;

public class NetworkStateUtil {

    public static final String NETWORK_TYPE_WIFI = "WIFI";
    public static final String NETWORK_TYPE_NONE = "None";
    public static final String NETWORK_TYPE_UNKNOWN = "Unknown";

    public interface CTNetworkChangeListener {
        void onChange(String type, boolean isAvailable);
    }

    private static final List<CTNetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set only after registration succeeds, so a failed attempt can be retried; it is never reset,
     * as the callback is not unregistered.
     */
    private static boolean detecting;
    /**
     * The last label passed to listeners, or the seed from startNetworkQualityDetect; null until
     * detection starts.
     */
    private static String lastType;

    private static ConnectivityManager connectivityManager() {
        Context context = FoundationContextHolder.getContext();
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean checkNetworkState() {
        ConnectivityManager cm = connectivityManager();
        if (cm == null) {
            return false;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Any exception while reading state, such as a missing network-state permission,
            // counts as disconnected.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "None" (no connection) or "Unknown".
     */
    public static String getNetworkTypeInfo() {
        ConnectivityManager cm = connectivityManager();
        if (cm == null) {
            return NETWORK_TYPE_UNKNOWN;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NETWORK_TYPE_NONE;
            }
            // Ethernet is reported as "WIFI" too, so that label covers any non-cellular local
            // link.
            if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return NETWORK_TYPE_WIFI;
            }
            // Any transport other than Wi-Fi, Ethernet or mobile gives "Unknown" without looking
            // at the subtype.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_TYPE_UNKNOWN;
            }
            // Subtypes are grouped by radio generation, e.g. EDGE gives "2G", HSPAP "3G" and LTE
            // "4G"; IWLAN also counts as "4G", and any unlisted subtype gives "Unknown".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return NETWORK_TYPE_UNKNOWN;
            }
        } catch (Exception e) {
            return NETWORK_TYPE_UNKNOWN;
        }
    }

    public static String getCarrierName() {
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Empty when there is no manager or it returns null.
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first non-loopback address of this device, IPv4 or IPv6 as asked ("" if none).
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Only loopback is skipped, so a link-local address can be returned; the order
                    // follows the interface enumeration.
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String text = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    // With useIPv4 true, IPv6 addresses are passed over, and the reverse; the
                    // first match is returned.
                    if (useIPv4 && isIPv4) {
                        return text;
                    }
                    if (!useIPv4 && !isIPv4 && text != null) {
                        // The IPv6 scope suffix is cut and the rest upper-cased: "fe80::1%wlan0"
                        // becomes "FE80::1".
                        int zone = text.indexOf('%');
                        return (zone < 0 ? text : text.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static void addNetworkChangeListener(CTNetworkChangeListener listener) {
        // Ignores null and any listener already present (by equals).
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeNetworkChangeListener(CTNetworkChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Follows the system's network changes and tells the listeners of each new network type.
     */
    public static synchronized void startNetworkQualityDetect() {
        // Being static synchronized, this shares the class lock with notifyChange's block, so
        // repeated calls register only one callback.
        if (detecting) {
            return;
        }
        ConnectivityManager cm = connectivityManager();
        if (cm == null) {
            return;
        }
        try {
            // Without a handler, callbacks run on a thread that ConnectivityManager manages, not
            // the main thread, and listeners are called on it.
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    notifyChange();
                }

                @Override
                public void onLost(Network network) {
                    notifyChange();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    // Capability changes are frequent and often leave the type unchanged;
                    // notifyChange drops those.
                    notifyChange();
                }
            });
            detecting = true;
            // Seeding lastType after registering keeps a first callback that reports the current
            // type from notifying listeners.
            lastType = getNetworkTypeInfo();
        } catch (Exception e) {
            LogUtil.e("NetworkStateUtil", "startNetworkQualityDetect", e);
        }
    }

    private static void notifyChange() {
        String type;
        synchronized (NetworkStateUtil.class) {
            type = getNetworkTypeInfo();
            // E.g. with lastType "4G", a new reading of "4G" returns quietly, while "WIFI" updates
            // lastType and notifies ("WIFI", true) when connected.
            if (type.equals(lastType)) {
                return;
            }
            lastType = type;
        }
        // Listeners are called outside the lock; availability is read separately, after the type
        // check.
        boolean available = checkNetworkState();
        for (CTNetworkChangeListener listener : listeners) {
            listener.onChange(type, available);
        }
    }
}
