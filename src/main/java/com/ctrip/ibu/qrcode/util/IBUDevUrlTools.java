package com.ctrip.ibu.qrcode.util;

import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.basebusiness.env.Env;

/**
 * The app's own dev-tools codes, read after the shared ones (CTDevUrlTools) have declined. A code
 * "ibudev://env?type=FAT" (FAT, UAT, BAOLEI, PRD) switches the network environment; it is taken only
 * while the app runs in a test environment, so a production build never switches.
 */
public class IBUDevUrlTools {

    private static final String SCHEME = "ibudev";
    private static final String HOST_ENV = "env";

    /**
     * True when the code was taken here.
     */
    public static boolean handlerDevToolsUrl(String url) {
        if (TextUtils.isEmpty(url) || !Env.isTestEnv()) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        if (!SCHEME.equalsIgnoreCase(uri.getScheme()) || !HOST_ENV.equalsIgnoreCase(uri.getHost())) {
            return false;
        }
        String type = uri.getQueryParameter("type");
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        for (Env.eNetworkEnvType envType : Env.eNetworkEnvType.values()) {
            if (envType.name().equalsIgnoreCase(type)) {
                Env.saveNetworkEnv(envType);
                return true;
            }
        }
        return false;
    }
}
