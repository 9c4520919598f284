/*
 * Reads the telephony and connectivity system services to describe the device's network:
 * subscriber id, MCC/MNC pair, a coarse network label and the carrier name. Each method is static,
 * needs no call order and returns a fixed fallback for a null context. getNetworkTypeName also
 * maps any exception to "Unknown", and getCarrier maps any exception to "".
 */
package ctrip.android.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetworkInfoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns "" for a null context, but null when the telephony service is absent, gives null, or
     * throws SecurityException, so callers must handle both.
     */
    public static String getSubscriberId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 43727, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        } else if (context == null) {
            return "";
        } else {
            String subscriberId = null;
            try {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService("phone");
                if (telManager != null) {
                    subscriberId = telManager.getSubscriberId();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return subscriberId;
        }
    }

    public static Pair<Integer, Integer> getMccMnc(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 43729, new Class[]{Context.class});
        if (result.isSupported) {
            return (Pair<Integer, Integer>) result.result;
        } else if (context == null) {
            return null;
        } else {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService("phone");
            if (telManager == null) {
                return null;
            }
            String networkOperator = telManager.getNetworkOperator();
            int mcc = -1;
            int mnc = -1;
            // The first three characters are parsed as MCC and the rest as MNC, so "12345" gives
            // (123, 45). Leading zeros are lost: an MNC of "01" becomes 1.
            if (!TextUtils.isEmpty(networkOperator)) {
                mcc = Integer.valueOf(networkOperator.substring(0, 3)).intValue();
                mnc = Integer.valueOf(networkOperator.substring(3)).intValue();
            }
            // An empty operator string leaves both values at -1 and yields null instead of a pair.
            if (mcc == -1 && mnc == -1) {
                return null;
            }
            return new Pair<>(Integer.valueOf(mcc), Integer.valueOf(mnc));
        }
    }

    /**
     * Returns "None" when no active network is connected and available, and "WIFI" for
     * connectivity type 1. Types folded to 0 get "2G", "3G" or "4G" from the telephony subtype;
     * every other case gives "Unknown".
     */
    public static String getNetworkTypeName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 43728, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        } else if (context == null) {
            return "Unknown";
        } else {
            String netType = "Unknown";
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                TelephonyManager telMan = (TelephonyManager) context.getSystemService("phone");
                // Both services are required: if either is missing, the result is "Unknown" even
                // when a network is up.
                if (cm != null) {
                    if (telMan != null) {
                        NetworkInfo net = cm.getActiveNetworkInfo();
                        if (net == null || !net.isConnected() || !net.isAvailable()) {
                            return "None";
                        }
                        // After folding, only types 1 and 0 change the label; any other type keeps
                        // "Unknown".
                        int type = mapConnectivityType(net.getType());
                        if (type == 1) {
                            netType = "WIFI";
                        } else if (type == 0) {
                            int netSubType = telMan.getNetworkType();
                            // LTE is labelled 4G directly. The listed older subtypes map to 2G or
                            // 3G, and unlisted subtypes below 19 keep "Unknown".
                            if (netSubType != TelephonyManager.NETWORK_TYPE_LTE) {
                                switch (netSubType) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                        netType = "2G";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        netType = "3G";
                                        break;
                                }
                            } else {
                                netType = "4G";
                            }
                            // Any subtype code of 19 or more is also labelled 4G, overriding
                            // whatever the switch chose.
                            if (netSubType >= 19) {
                                netType = "4G";
                            }
                        }
                        return netType;
                    }
                }
                return "Unknown";
            } catch (Exception e) {
                return "Unknown";
            }
        }
    }

    /**
     * Returns 0 for types 0, 2, 3, 4 and 5, and passes every other value through unchanged.
     */
    private static int mapConnectivityType(int type) {
        switch (type) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                return 0;
            default:
                return type;
        }
    }

    /**
     * The name of the mobile network operator, or "" when unknown.
     */
    public static String getCarrier(Context context) {
        // A null context, a missing service, a null name or any exception all give "", so callers
        // never receive null.
        try {
            TelephonyManager telMan = context == null ? null : (TelephonyManager) context.getSystemService("phone");
            String name = telMan == null ? null : telMan.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
