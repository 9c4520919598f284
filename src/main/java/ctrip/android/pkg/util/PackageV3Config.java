/*
 * Reads boolean switches from the "PackageV3Config" mobile config, fetching the config on every
 * call rather than keeping a copy.
 */
package ctrip.android.pkg.util;

import org.json.JSONObject;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * Switches of the package download flow, read from the "PackageV3Config" mobile config.
 */
public class PackageV3Config {
    private static JSONObject config() {
        try {
            CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("PackageV3Config");
            return model == null ? null : model.configJSON();
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean flag(String key, boolean defaultValue) {
        JSONObject config = config();
        // The default is used when there is no config or no such key; it is true for every switch
        // except enableV4Install.
        return config == null ? defaultValue : config.optBoolean(key, defaultValue);
    }

    public static boolean isNewDownload() {
        return flag("newDownload", true);
    }

    public static boolean enableVeryHighSyncDownload() {
        return flag("veryHighSyncDownload", true);
    }

    public static boolean isEnableHttps() {
        return flag("enableHttps", true);
    }

    public static boolean enableV4Install() {
        return flag("enableV4Install", false);
    }
}
