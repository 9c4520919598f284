package com.ctrip.ibu.qrcode.util;

import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.storage.CTKVStorage;

/**
 * Debug codes for the map component: "mapcomponentdebug://set?url=<page>" keeps the page the map
 * component is to load for debugging, "mapcomponentdebug://clear" drops it. Taken only in a test
 * environment.
 */
public class QRMapComponentDebugUtil {

    public static final String STORAGE_DOMAIN = "map_component_debug";
    public static final String KEY_DEBUG_URL = "debug_url";
    private static final String SCHEME = "mapcomponentdebug";

    /**
     * True when the code was a map-component debug code and was taken.
     */
    public static boolean handleMapComponentDebug(String text) {
        if (TextUtils.isEmpty(text) || !Env.isTestEnv()) {
            return false;
        }
        Uri uri = Uri.parse(text.trim());
        if (!SCHEME.equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        if ("clear".equalsIgnoreCase(uri.getHost())) {
            return CTKVStorage.getInstance().setString(STORAGE_DOMAIN, KEY_DEBUG_URL, "");
        }
        String url = uri.getQueryParameter("url");
        if (!"set".equalsIgnoreCase(uri.getHost()) || TextUtils.isEmpty(url)) {
            return false;
        }
        return CTKVStorage.getInstance().setString(STORAGE_DOMAIN, KEY_DEBUG_URL, url);
    }
}
