/*
 * Holds the process-wide WebDAV server state and the helpers used to start it. SERVER being
 * non-null means a server has been started, and both start paths, this class's startWServer and
 * the activity's button, check and set it. checkEnable tests for any active network,
 * getLocalIpAddress reads the Wi-Fi address and formats it with int2ip, and startWServer chains
 * these before creating and starting the server. It reports each outcome as a toast rather than
 * through on-screen text.
 */
package com.ctrip.ibu.framework.common.webdav;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import ctrip.android.devtools.webdav.webdav.WebDavServer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.IOException;

public class WebDAVUtilities {
    private static final String TAG = "WebDAVUtilities";

    /**
     * The same fixed port is used for the server socket and in every URL shown to the user.
     */
    public static final int WEB_DAV_LISTEN_PORT = 35405;
    /**
     * Null means no server is running. It is set by either start path and reset only when start
     * throws IOException; nothing here stops the server.
     */
    public static WebDavServer SERVER = null;

    public static String WEB_DAV_IP = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean checkEnable(Context context) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15707, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null NetworkInfo, meaning no active network, gives false.
        return info != null && info.isAvailable();
    }

    /**
     * The int holds the first octet in its low byte, so for example 0x0100A8C0 becomes
     * 192.168.0.1. Masking with 0xFF after each shift also keeps negative ints correct, since the
     * sign bits that the shift carries in are discarded.
     */
    public static String int2ip(int ipInt) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ipInt}, null, changeQuickRedirect, true, 15708, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }


    public static String getLocalIpAddress(Context context) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15709, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // An address of 0 means Wi-Fi has no IP, and this is mapped to null, the same value
            // returned when the lookup throws.
            int i = wifiInfo.getIpAddress();

            return i == 0 ? null : int2ip(i);
        } catch (Exception e) {
            LogUtil.e(TAG, "getLocalIpAddress", e);
        }

        return null;
    }

    public static void startWServer(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15710, new Class[]{Context.class}).isSupported)
            return;
        // If a server already exists, this does nothing and shows no message.
        if (SERVER == null) {
            try {
                if (!checkEnable(context)) {
                    Toast.makeText(context, "WIFI is not available", Toast.LENGTH_SHORT).show();
                    return;
                }

                WEB_DAV_IP = getLocalIpAddress(context);
                if (WEB_DAV_IP == null) {
                    Toast.makeText(context, "fetch phone IP failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                File rootDir = context.getFilesDir().getParentFile();
                SERVER = new WebDavServer(WEB_DAV_IP, WEB_DAV_LISTEN_PORT, rootDir);
                // If startServer throws IOException, the catch clears SERVER so a later call can
                // retry.
                SERVER.startServer();
                Toast.makeText(context, "WebDAV Server available on:\r\nhttp://" + WEB_DAV_IP + ":" + WEB_DAV_LISTEN_PORT, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                SERVER = null;
                LogUtil.e("Error", "MSG_START_WEBDAV_SERVER", e);
                Toast.makeText(context, "WebDav server launch failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
