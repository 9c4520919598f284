package ctrip.flipper.business;

import ctrip.flipper.plugin.CTFlipperPluginManager;
import ctrip.foundation.storage.CTKVStorage;

/**
 * Whether the debugging tools are on: TripTools (present once its bundle is loaded) and the app
 * console (switched on in the debug settings).
 */
public class FlipperBusinessUtil {

    public static final String APP_CONSOLE_DOMAIN = "AppConsole";
    public static final String APP_CONSOLE_ENABLE_KEY = "enable";
    private static final String TRIP_TOOLS_CLASS = "ctrip.android.triptools.TripToolPluginManager";

    private static volatile IHttpInfoReporter httpInfoReporter;

    public static boolean isTripToolsEnable() {
        try {
            Class.forName(TRIP_TOOLS_CLASS);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isAppConsoleEnable() {
        return CTKVStorage.getInstance().getBoolean(APP_CONSOLE_DOMAIN, APP_CONSOLE_ENABLE_KEY, false);
    }

    /**
     * TripTools' HTTP plugin, looked up once it is there; null without TripTools.
     */
    public static IHttpInfoReporter initHttpInfoReporter() {
        if (httpInfoReporter == null && isTripToolsEnable()) {
            Object plugin = CTFlipperPluginManager.getPlugin("CTHttp");
            if (plugin instanceof IHttpInfoReporter) {
                httpInfoReporter = (IHttpInfoReporter) plugin;
            }
        }
        return httpInfoReporter;
    }
}
