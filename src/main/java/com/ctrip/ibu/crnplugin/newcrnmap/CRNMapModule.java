package com.ctrip.ibu.crnplugin.newcrnmap;

import ctrip.android.reactnative.plugins.CRNPlugin;

/**
 * JS plugin "Map": the map plugin that CRNInitializer registers beside the map view managers.
 */
public class CRNMapModule implements CRNPlugin {
    private static final String MODULE_NAME = "Map";

    /**
     * The map views' "useDirectionModeForNav" prop: whether navigation from the map shows the
     * route direction. Kept here so that the plugin sees the last value any map view set.
     */
    private static boolean useDirectionModeForNav;

    public static void setUseDirectionModeForNav(boolean enabled) {
        useDirectionModeForNav = enabled;
    }

    @Override
    public String getPluginName() {
        return MODULE_NAME;
    }
}
