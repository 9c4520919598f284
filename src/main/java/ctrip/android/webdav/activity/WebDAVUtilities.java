/*
 * Holds the process-wide WebDAV server state and the helpers that start it. server and localIp are
 * static and shared with WebDAVServerActivity, and both places treat a non-null server as running.
 * Starting goes from an active-network check, through reading the Wi-Fi IP, to building a
 * WebDavServer on port 35405 over the app's data directory. startServerOnUiThread does all of this
 * on the UI thread and reports through toasts instead of screen text.
 */
package ctrip.android.webdav.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.webdav.webdav.WebDavServer;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.IOException;

public class WebDAVUtilities {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only after a WebDavServer is built, and reset to null when its start throws IOException;
     * null means no server.
     */
    public static WebDavServer server = null;
    /**
     * Dotted IPv4 string from getLocalIpAddress, or null when that lookup failed.
     */
    public static String localIp;

    public static boolean isNetworkAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 53168, new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Any active network that reports itself available counts, not only Wi-Fi; with no active
        // network, info is null and the result is false.
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }

    public static String intToIpString(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 53169, new Class[]{int.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "."
                + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public static String getLocalIpAddress(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 53170, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int i = wifiInfo.getIpAddress();
            // An address of 0 is returned as null, and so is any exception thrown during the
            // lookup.
            return i == 0 ? null : intToIpString(i);
        } catch(Exception ex) {
            LogUtil.e("WebDAVUtilities", "getLocalIpAddress", ex);
            return null;
        }
    }

    public static void startServerOnUiThread(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 53171, new Class[]{Context.class}).isSupported) {
            return;
        }
        // Posting to the UI thread lets callers on any thread, such as the bus's async job, show
        // toasts and start the server.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53172, new Class[0]).isSupported) {
                    return;
                }
                // An existing server is left as is, so a repeat call does nothing and shows no
                // toast.
                if (server == null) {
                    try {
                        if (!isNetworkAvailable(context)) {
                            CommonUtil.showToast("WIFI网络不可用", 0);
                            return;
                        }
                        localIp = getLocalIpAddress(context);
                        if (localIp == null) {
                            CommonUtil.showToast("获取手机IP失败", 0);
                            return;
                        }
                        File appDir = context.getFilesDir();
                        appDir = appDir.getParentFile();
                        // Uses the same port and root as WebDAVServerActivity, so either start
                        // path yields the same kind of server.
                        server = new WebDavServer(localIp, 35405, appDir);
                        server.startServer();
                        CommonUtil.showToast("WebDAV Server available on:\r\n" + "http://" + localIp + ":" + 35405);
                    } catch (IOException e) {
                        // Reset so that a later call can try again.
                        server = null;
                        LogUtil.e("Error", "MSG_START_WEBDAV_SERVER", e);
                        Toast.makeText(context, "WebDav服务启动失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
