package ctrip.android.view.h5v2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.view.h5.view.H5SourceEnum;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Helpers of the H5 container (the older h5 package's H5Util joined here): app version, network
 * state for pages, local files, and whether a page may reach local resources.
 */
public class H5Util {

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The whole text of a file as UTF-8; null when it can't be read.
     */
    public static String file2String(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The network state sent to pages with the network_did_changed event.
     */
    public static JSONObject getNetworkInfo() {
        JSONObject info = new JSONObject();
        try {
            boolean connected = NetworkStateUtil.checkNetworkState();
            info.put("hasNetwork", connected);
            info.put("networkType", connected ? NetworkStateUtil.getNetworkTypeInfo() : NetworkStateUtil.NETWORK_TYPE_NONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * True when the activity is the one currently in front.
     */
    public static boolean isTopActivity(Activity activity) {
        return activity != null && activity == FoundationContextHolder.getCurrentActivity();
    }

    /**
     * Whether the app's own user agent is sent to the page; no configuration turns it off here.
     */
    public static boolean isEnableCtripUA(String url) {
        return true;
    }

    /**
     * When the page closing is the last one of the app (it was opened from outside, e.g. a push or a
     * link), opens the app's launch screen so the user does not leave the app.
     */
    public static void wakeupHomeIfNeed(Context context) {
        if (context == null) {
            return;
        }
        Activity current = FoundationContextHolder.getCurrentActivity();
        if (!(context instanceof Activity) || current != context || !((Activity) context).isTaskRoot()) {
            return;
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.e("H5Util", "wakeupHomeIfNeed", e);
        }
    }

    /**
     * Whether a page may read local resources: local or own pages, and pages opened by CRN or a
     * business module with no URL of their own (the same rule as H5WebView.isLegalURL).
     */
    public static boolean isLegalURL(String loadURL, String locationURL, H5SourceEnum source) {
        if (LogUtil.xlgEnabled() || Env.isTestEnv()) {
            return true;
        }
        if (TextUtils.isEmpty(loadURL)) {
            return source == H5SourceEnum.CRN || source == H5SourceEnum.Business;
        }
        boolean isLocalFileURL = loadURL.startsWith("file://");
        boolean isCtripURL = StringUtil.isCtripURL(loadURL);
        if ((isLocalFileURL || isCtripURL) && TextUtils.isEmpty(locationURL)) {
            return true;
        }
        if (!StringUtil.emptyOrNull(locationURL) && StringUtil.isCtripURL(locationURL)) {
            return true;
        }
        return (isLocalFileURL || isCtripURL) && !StringUtil.emptyOrNull(locationURL) && !locationURL.startsWith("http");
    }
}
