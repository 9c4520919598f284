/*
 * Wraps the platform WifiManager to scan for nearby networks and to join a network described by a
 * WiFiInfo, reporting results through one shared WIFIManagerCallback. scanWifi stores the
 * application context and callback and requests location and WiFi-state permissions. startWifiScan
 * then registers the shared receiver for scan results, and the receiver turns each ScanResult into
 * a WiFiInfo and passes the list as JSON to onScanResult. connectWifi reuses the same receiver for
 * network state changes, builds a WifiConfiguration from the SSID, password and capabilities
 * string, and reports progress for the stored BSSID through onConnectedResult. Only scanWifi and
 * startWifiScan set context and wifiManager, so connectWifi relies on an earlier scan.
 */
package ctrip.android.basebusiness.wifi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CtripWIFIManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Application context taken in scanWifi. It is used to register and unregister the receiver
     * and, in connectToNetwork, to fetch the WifiManager.
     */
    private Context context;
    /**
     * BSSID of the network being joined; the receiver ignores state broadcasts for any other
     * BSSID.
     */
    private String bssid = "";

    /**
     * Security class derived by getCipherType. INVALID matches no branch in
     * createWifiConfiguration, so such a configuration carries only the SSID.
     */
    public enum WifiCipherType {
        WIFICIPHER_WEP,
        WIFICIPHER_WPA,
        WIFICIPHER_NOPASS,
        WIFICIPHER_INVALID;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * onConnectedResult gets 0 while connecting, 1 once connected and 2 on failure or
     * disconnection. onScanResult gets either an error code with empty data, or an empty code with
     * a JSON array, which is an empty string when nothing was found.
     */
    public interface WIFIManagerCallback {
        void onConnectedResult(int i, String str);

        void onScanResult(String str, String str2);
    }

    /**
     * Builds a fresh configuration for SSID str and password str2, wrapping both in double quotes,
     * so Home becomes "Home". Any saved network with the same quoted SSID is first removed and the
     * saved list persisted, so only the configuration built here remains for that SSID.
     */
    private WifiConfiguration createWifiConfiguration(String str, String str2, WifiCipherType wifiCipherType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, wifiCipherType}, this, changeQuickRedirect, false, 34977, new Class[]{String.class, String.class, WifiCipherType.class});
        if (proxy.isSupported) {
            return (WifiConfiguration) proxy.result;
        }
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // Clearing the BitSets leaves only the bits chosen below for the cipher type.
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.SSID = "\"" + str + "\"";
        WifiConfiguration findConfiguredNetwork = findConfiguredNetwork(str);
        if (findConfiguredNetwork != null) {
            this.wifiManager.removeNetwork(findConfiguredNetwork.networkId);
            this.wifiManager.saveConfiguration();
        }
        if (wifiCipherType == WifiCipherType.WIFICIPHER_NOPASS) {
            // Open network: only the first key-management bit is set and no key is stored.
            wifiConfiguration.allowedKeyManagement.set(0);
        } else if (wifiCipherType == WifiCipherType.WIFICIPHER_WEP) {
            // WEP: the password goes into key slot 0, which wepTxKeyIndex selects for sending, and
            // all four group-cipher bits are allowed.
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.wepKeys[0] = "\"" + str2 + "\"";
            wifiConfiguration.allowedAuthAlgorithms.set(1);
            wifiConfiguration.allowedGroupCiphers.set(3);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedGroupCiphers.set(0);
            wifiConfiguration.allowedGroupCiphers.set(1);
            wifiConfiguration.allowedKeyManagement.set(0);
            wifiConfiguration.wepTxKeyIndex = 0;
        } else if (wifiCipherType == WifiCipherType.WIFICIPHER_WPA) {
            // WPA: the quoted password becomes the pre-shared key, and the status field is set
            // explicitly.
            wifiConfiguration.preSharedKey = "\"" + str2 + "\"";
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(0);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedKeyManagement.set(1);
            wifiConfiguration.allowedPairwiseCiphers.set(1);
            wifiConfiguration.allowedGroupCiphers.set(3);
            wifiConfiguration.allowedPairwiseCiphers.set(2);
            wifiConfiguration.status = 2;
        }
        return wifiConfiguration;
    }

    /**
     * Maps a capabilities string to a cipher type. WPA is tested before WEP, so
     * "[WPA2-PSK-CCMP][ESS]" gives WPA, "[WEP][ESS]" gives WEP, "[ESS]" gives NOPASS and empty
     * gives INVALID.
     */
    private WifiCipherType getCipherType(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34975, new Class[]{String.class});
        if (proxy.isSupported) {
            return (WifiCipherType) proxy.result;
        }
        WifiCipherType wifiCipherType = WifiCipherType.WIFICIPHER_INVALID;
        if (TextUtils.isEmpty(str)) {
            return wifiCipherType;
        }
        // Only all-upper or all-lower case markers are matched; a mixed-case "Wpa" falls through
        // to the WEP test.
        if (str.contains("WPA") || str.contains("wpa")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return (str.contains("WEP") || str.contains("wep")) ? WifiCipherType.WIFICIPHER_WEP : WifiCipherType.WIFICIPHER_NOPASS;
    }

    /**
     * Linear search of saved networks by quoted SSID that returns the first match, or null. It
     * reads the wifiManager field, which startWifiScan sets.
     */
    private WifiConfiguration findConfiguredNetwork(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34978, new Class[]{String.class});
        if (proxy.isSupported) {
            return (WifiConfiguration) proxy.result;
        }
        for (WifiConfiguration wifiConfiguration : this.wifiManager.getConfiguredNetworks()) {
            if (wifiConfiguration.SSID.equals("\"" + str + "\"")) {
                return wifiConfiguration;
            }
        }
        return null;
    }

    /**
     * Set by startWifiScan; the receiver reads scan results through it, and findConfiguredNetwork
     * lists saved networks with it.
     */
    private WifiManager wifiManager;

    /**
     * Joins network str with password str2 and derives the cipher from the capabilities string
     * str3. It returns reconnect's result once the added SSID is found among the saved networks,
     * and false if it is not found.
     */
    private boolean connectToNetwork(String str, String str2, String str3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 34976, new Class[]{String.class, String.class, String.class});
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        WifiConfiguration createWifiConfiguration = createWifiConfiguration(str, str2, getCipherType(str3));
        // Fetched afresh from the context here instead of using the field.
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        // WiFi is switched on before the network is added and enabled.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        wifiManager.addNetwork(createWifiConfiguration);
        // The id returned by addNetwork is not kept; the saved list is searched for the quoted
        // SSID instead, and the first match wins.
        for (WifiConfiguration next : wifiManager.getConfiguredNetworks()) {
            if (next == null) {
                continue;
            } else if (next.SSID != null && next.SSID.equals(createWifiConfiguration.SSID)) {
                // Disconnecting, then calling enableNetwork with disableOthers set to true, points
                // the following reconnect at this network.
                wifiManager.disconnect();
                wifiManager.enableNetwork(next.networkId, true);
                return wifiManager.reconnect();
            }
        }
        return false;
    }

    /**
     * Enables WiFi, re-registers the shared receiver for SCAN_RESULTS only and starts a scan. If
     * the scan is refused, -204 is reported with no data while the receiver stays registered.
     */
    private void startWifiScan(Context context2) {
        if (PatchProxy.proxy(new Object[]{context2}, this, changeQuickRedirect, false, 34973, new Class[]{Context.class}).isSupported || context2 == null) {
            return;
        }
        this.wifiManager = (WifiManager) context2.getSystemService("wifi");
        this.wifiManager.setWifiEnabled(true);
        // Unregistering first stops a double registration and drops any earlier STATE_CHANGE
        // filter left by connectWifi.
        unregisterWifiReceiver();
        context2.registerReceiver(this.wifiReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
        if (!this.wifiManager.startScan()) {
            notifyScanResult("-204", "");
        }
    }

    /**
     * With no callback set, the result is dropped.
     */
    private void notifyScanResult(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 34972, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.onScanResult(str, str2);
        }
    }

    /**
     * Holder idiom: the instance is created when the holder class first loads, which happens on
     * the first getInstance call.
     */
    public static class CtripWIFIManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final CtripWIFIManager instance = new CtripWIFIManager();

        private CtripWIFIManagerHolder() {
        }
    }

    public static CtripWIFIManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34970, new Class[0]);
        if (proxy.isSupported) {
            return (CtripWIFIManager) proxy.result;
        }
        return CtripWIFIManagerHolder.instance;
    }

    /**
     * Delegates to DeviceUtil.getConnectedWifiSSID and returns its map as is.
     */
    public Map<String, String> getConnectedWifiSSID(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34979, new Class[]{Activity.class});
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        return DeviceUtil.getConnectedWifiSSID();
    }

    /**
     * Stores the callback and the target BSSID, switches the receiver to STATE_CHANGE broadcasts,
     * then starts the connection. A null wiFiInfo returns without any callback. If
     * connectToNetwork returns false, 2 is reported at once; otherwise outcomes arrive later
     * through the receiver.
     */
    public void connectWifi(WiFiInfo wiFiInfo, WIFIManagerCallback wIFIManagerCallback) {
        if (PatchProxy.proxy(new Object[]{wiFiInfo, wIFIManagerCallback}, this, changeQuickRedirect, false, 34974, new Class[]{WiFiInfo.class, WIFIManagerCallback.class}).isSupported || wiFiInfo == null) {
            return;
        }
        this.callback = wIFIManagerCallback;
        this.bssid = wiFiInfo.getBssid();
        unregisterWifiReceiver();
        this.context.registerReceiver(this.wifiReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        if (!connectToNetwork(wiFiInfo.getSsid(), wiFiInfo.getPassword(), wiFiInfo.getEncryption()) && wIFIManagerCallback != null) {
            wIFIManagerCallback.onConnectedResult(2, "wifi没连接上");
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
     * Catching it lets this run before every registration and after each final result.
     */
    private void unregisterWifiReceiver() {
        try {
            this.context.unregisterReceiver(this.wifiReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
    }

    /**
     * Single callback shared by scan and connect; each new scanWifi or connectWifi call replaces
     * it.
     */
    private WIFIManagerCallback callback;
    /**
     * One receiver serves both flows. Which action it listens for depends on whether startWifiScan
     * or connectWifi registered it last.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onReceive(Context context, Intent intent) {
            String str;
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 34984, new Class[]{Context.class, Intent.class}).isSupported) {
                return;
            }
            if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
                // Each ScanResult becomes a WiFiInfo, with level and frequency turned into
                // strings, kept in the order the platform returned them.
                ArrayList arrayList = new ArrayList();
                List<ScanResult> scanResults = CtripWIFIManager.this.wifiManager.getScanResults();
                if (scanResults != null && scanResults.size() > 0) {
                    int i = 0;
                    while (i < scanResults.size()) {
                        ScanResult scanResult = scanResults.get(i);
                        arrayList.add(new WiFiInfo(scanResult.SSID, scanResult.BSSID, String.valueOf(scanResult.level), scanResult.capabilities, String.valueOf(scanResult.frequency)));
                        i++;
                    }
                }
                CtripWIFIManager ctripWIFIManager = CtripWIFIManager.this;
                if (arrayList.size() > 0) {
                    str = JSON.toJSONString(arrayList);
                } else {
                    str = "";
                }
                // Unregistering before notifying delivers one result per scan. The empty first
                // argument marks success.
                ctripWIFIManager.unregisterWifiReceiver();
                ctripWIFIManager.notifyScanResult("", str);
            } else if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                String stringExtra = intent.getStringExtra("bssid");
                // Broadcasts for other BSSIDs are skipped; a missing bssid extra is null and never
                // equals the stored value.
                if (CtripWIFIManager.this.bssid.equals(stringExtra)) {
                    // DISCONNECTED reports 2 but leaves the receiver registered, so a later
                    // CONNECTED broadcast can still report 1; only CONNECTED unregisters.
                    if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                        CtripWIFIManager.this.callback.onConnectedResult(2, "wifi没连接上");
                    } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                        CtripWIFIManager.this.unregisterWifiReceiver();
                        CtripWIFIManager.this.callback.onConnectedResult(1, "wifi已连接");
                    } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                        CtripWIFIManager.this.callback.onConnectedResult(0, "正在连接...");
                    }
                }
            }
        }
    };

    /**
     * Entry point for scanning: stores the callback, takes the application context from the
     * activity and requests location and WiFi-state permissions. With a null activity nothing
     * further happens and no callback is made.
     */
    public void scanWifi(Activity activity, WIFIManagerCallback wIFIManagerCallback) {
        if (PatchProxy.proxy(new Object[]{activity, wIFIManagerCallback}, this, changeQuickRedirect, false, 34971, new Class[]{Activity.class, WIFIManagerCallback.class}).isSupported) {
            return;
        }
        this.callback = wIFIManagerCallback;
        if (activity != null) {
            this.context = activity.getApplicationContext();
            CTPermissionHelper.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"}, true, new CTPermissionHelper.CTPermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPermissionCallback(String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                    if (PatchProxy.proxy(new Object[]{strArr, permissionResultArr}, this, changeQuickRedirect, false, 34982, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                        return;
                    }
                    // Permissions are re-read from the activity rather than taken from
                    // permissionResultArr, and only location and change-WiFi are required to start
                    // the scan.
                    boolean hasLocationPermission = PermissionUtils.hasSelfPermissions(activity, "android.permission.ACCESS_FINE_LOCATION");
                    boolean hasChangeWifiPermission = PermissionUtils.hasSelfPermissions(activity, "android.permission.CHANGE_WIFI_STATE");
                    if (hasLocationPermission && hasChangeWifiPermission) {
                        CtripWIFIManager.this.startWifiScan(CtripWIFIManager.this.context);
                    } else {
                        // -201 with empty data reports that location or change-WiFi permission is
                        // not granted.
                        CtripWIFIManager.this.notifyScanResult("-201", "");
                    }
                }

                public void onPermissionsError(String str, String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                    if (PatchProxy.proxy(new Object[]{str, strArr, permissionResultArr}, this, changeQuickRedirect, false, 34983, new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                        return;
                    }
                    // -202 reports that the permission request itself failed.
                    CtripWIFIManager.this.notifyScanResult("-202", "");
                }
            });
        }
    }
}
