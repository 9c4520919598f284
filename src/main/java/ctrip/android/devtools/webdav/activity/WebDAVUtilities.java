/*
 * Static helpers and shared state for the WebDAV server: a connectivity check, a Wi-Fi IP lookup
 * and a background starter. SERVER and WEB_DAV_IP are global mutable fields, also written by
 * WebDAVServerActivity. A null SERVER means no server is running, and both start paths check it
 * before creating one and reset it to null on an IOException. Both follow the same order:
 * checkEnable, then getLocalIpAddress (which formats through int2ip), then construct WebDavServer
 * on the app data directory with the fixed port, then call startServer.
 */
package ctrip.android.devtools.webdav.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.devtools.webdav.webdav.WebDavServer;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.IOException;

public class WebDAVUtilities {

    /**
     * This single fixed port is used by both start paths and appears in every advertised URL.
     */
    public static final int WEB_DAV_LISTEN_PORT = 35405;

    private static final String TAG = "WebDAVUtilities";

    /**
     * Null means no server; the start code sets it before startServer and sets it back to null if
     * that throws an IOException.
     */
    public static WebDavServer SERVER;

    /**
     * The address from the latest start attempt, overwritten each time, and null after a failed
     * lookup.
     */
    public static String WEB_DAV_IP;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Checked the network enable or not.
     *
     * @param context Context
     *
     * @return boolean:true is enable, false is disable.
     *
     */
    public static boolean checkEnable(Context context) {
        AppMethodBeat.i(84919);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23040, new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(84919);
            return booleanValue;
        }
        // Any active network that reports itself available passes, not only Wi-Fi, so a
        // mobile-only connection gets past here and it is the Wi-Fi address lookup that then
        // fails.
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            result = true;
        }
        AppMethodBeat.o(84919);
        return result;
    }

    /**
     * Converts an IPv4 address stored as a little-endian int to dotted form.
     *
     * @param i integer value
     *
     * @return string value
     *
     */
    public static String int2ip(int i) {
        AppMethodBeat.i(84920);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 23041, new Class[]{int.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(84920);
            return str;
        }
        String result = (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
        AppMethodBeat.o(84920);
        return result;
    }

    /**
     * To get the local IP address.
     *
     * @param context Context
     *
     * @return string value
     *
     */
    public static String getLocalIpAddress(Context context) {
        AppMethodBeat.i(84921);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23042, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(84921);
            return str;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int i = wifiInfo.getIpAddress();
            // A Wi-Fi address of 0 means none is assigned; mapping it to null makes callers treat
            // it as a failure instead of advertising 0.0.0.0.
            String ip = i == 0 ? null : int2ip(i);
            AppMethodBeat.o(84921);
            return ip;
        } catch (Exception ex) {
            // Any exception here is logged and turned into null, the same failure signal as a zero
            // address.
            LogUtil.e(TAG, "getLocalIpAddress", ex);
            AppMethodBeat.o(84921);
            return null;
        }
    }

    /**
     * Starts the WebDAV server in the background if it is not running yet.
     */
    public static void startWServer(final Context context) {
        AppMethodBeat.i(84922);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23043, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(84922);
            return;
        }
        // This check avoids posting a task at all when a server exists; run() checks again because
        // SERVER may be set, for example by the activity, between posting and running.
        if (SERVER == null) {

            // The work is posted through ThreadUtils.post, so this method returns before any start
            // is attempted and gives the caller no result.
            ThreadUtils.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(84918);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23044, new Class[0], void.class).isSupported) {
                        AppMethodBeat.o(84918);
                        return;
                    }
                    if (SERVER != null) {
                        AppMethodBeat.o(84918);
                        return;
                    }
                    try {
                        // Each failure below shows a toast and returns with SERVER still null, so
                        // a later call can retry.
                        if (!WebDAVUtilities.checkEnable(context)) {
                            Toast.makeText(context, "WIFI网络不可用", Toast.LENGTH_SHORT).show();
                            AppMethodBeat.o(84918);
                            return;
                        }
                        WEB_DAV_IP = WebDAVUtilities.getLocalIpAddress(context);
                        if (WEB_DAV_IP == null) {
                            Toast.makeText(context, "获取手机IP失败", Toast.LENGTH_SHORT).show();
                            AppMethodBeat.o(84918);
                            return;
                        }
                        // This is the same data-directory root that the activity uses, so both
                        // paths serve the same tree.
                        File path = context.getFilesDir().getParentFile();
                        SERVER = new WebDavServer(WEB_DAV_IP, WEB_DAV_LISTEN_PORT, path);
                        SERVER.startServer();
                        Toast.makeText(context,
                                "WebDAV Server available on:\r\n" + "http://" + WEB_DAV_IP + ":"
                                        + WEB_DAV_LISTEN_PORT,
                                Toast.LENGTH_LONG).show();
                    } catch (IOException ex) {
                        // Only IOException is caught; it clears SERVER and shows a toast, while
                        // any other exception leaves run().
                        SERVER = null;
                        LogUtil.e("Error", "MSG_START_WEBDAV_SERVER", ex);
                        Toast.makeText(context, "WebDav服务启动失败", Toast.LENGTH_SHORT).show();
                    }
                    AppMethodBeat.o(84918);
                }
            });
        }
        AppMethodBeat.o(84922);
    }
}
